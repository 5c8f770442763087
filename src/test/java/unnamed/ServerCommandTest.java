/*
 * Runs list, me and say through the command manager of a fresh server that has two logged-in
 * players, and reads back the chat packets each player was sent. Setup builds the server and logs
 * both players into one world, and makes only "alex" an operator. The tests use this to check
 * permissions, usage messages, the unknown-command reply and name completion. After each test the
 * server's static instance field is put back to the server that was there before, so a server
 * built here does not stay the global one for other tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** list, me and say run through the server's command dispatcher. */
class ServerCommandTest {

    private MinecraftServer previous;
    private MinecraftServer server;
    private ServerPlayer alex;
    private ServerPlayer steve;

    @BeforeEach
    void startServerWithTwoPlayers() {
        previous = MinecraftServer.getServer();
        server = new MinecraftServer();
        World world = new World();
        alex = join("Alex", world);
        steve = join("Steve", world);
        // Only the lowercase name goes into the operators list. The tests that follow rely on Alex
        // counting as an operator and Steve not.
        server.getPlayerList().operators.add("alex");
    }

    @AfterEach
    void restoreServer() throws ReflectiveOperationException {
        // The field is set by reflection because its name is fixed as "instance" and it is static,
        // hence the null target.
        Field instance = MinecraftServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, previous);
    }

    private ServerPlayer join(String name, World world) {
        ServerPlayer player = new ServerPlayer(server, world, name, new PlayerInteractionManager(world));
        // Each player gets its own PlayerConnection that points back to it, and received reads the
        // packets it collects.
        player.connection = new PlayerConnection();
        player.connection.player = player;
        // The test takes a null result from login as a successful join.
        assertNull(server.getPlayerList().login(null, player));
        return player;
    }

    private int run(ServerPlayer sender, String line) {
        // Returns what executeCommand reports: 1 where a command ran and 0 where it was refused or
        // unknown, as the tests below expect.
        return server.getCommandManager().executeCommand(sender, line);
    }

    /** The chat lines the player has been sent, emptied after reading. */
    private static List<String> received(ServerPlayer player) {
        List<String> lines = new ArrayList<String>();
        for (Packet packet : player.connection.sentPackets) {
            if (packet instanceof ChatMessage) lines.add(((ChatMessage) packet).message);
        }
        // Clearing the sent packets makes each call report only the lines sent since the last
        // call.
        player.connection.sentPackets.clear();
        return lines;
    }

    @Test
    void listMeAndSayReachThePlayers() {
        assertEquals(1, run(alex, "/list"));
        // The first line is formatted with 2, the number of players who joined; the second names
        // them in the order they joined.
        assertEquals(Arrays.asList(alex.format("commands.players.list", 2, 8), "Alex, Steve"), received(alex));
        assertEquals(Arrays.asList(), received(steve));

        // The three spaces shrink to one in the output, so the text is split into words and joined
        // again with single spaces.
        assertEquals(1, run(alex, "/me waves at   everyone"));
        assertEquals(Arrays.asList("* Alex waves at everyone"), received(alex));
        assertEquals(Arrays.asList("* Alex waves at everyone"), received(steve));

        // Without its leading slash the line still reaches the say command.
        assertEquals(1, run(alex, "say server restarts soon"));
        assertEquals(Arrays.asList("[Alex] server restarts soon"), received(alex));
        assertEquals(Arrays.asList("[Alex] server restarts soon"), received(steve));
    }

    @Test
    void aPlayerWhoIsNoOperatorMayOnlyUseMe() {
        assertEquals(0, run(steve, "/say hi"));
        assertEquals(0, run(steve, "/list"));
        assertEquals(Arrays.asList("You do not have permission to use this command.",
                "You do not have permission to use this command."), received(steve));
        assertEquals(Arrays.asList(), received(alex));

        assertEquals(1, run(steve, "/me hi"));
        assertEquals(Arrays.asList("* Steve hi"), received(alex));
    }

    @Test
    void meAndSayWithoutTextGiveTheirUsage() {
        assertEquals(0, run(alex, "/me"));
        assertEquals(0, run(alex, "/say"));
        assertEquals(0, run(alex, "/tell Steve hi"));
        assertEquals(Arrays.asList("Usage: " + alex.format("commands.me.usage"), "Usage: " + alex.format("commands.say.usage"),
                "Unknown command. Try /help for a list of commands"), received(alex));
        assertEquals(Arrays.asList(), received(steve));

        // An empty first word is refused by say but still sent by me.
        assertThrows(CommandSyntaxException.class, () -> new SayCommand().processCommand(alex, new String[] {""}));
        // An array with one empty word gives "* Alex " with a trailing space.
        new MeCommand().processCommand(alex, new String[] {""});
        assertEquals(Arrays.asList("* Alex "), received(steve));
    }

    @Test
    void namesCompleteAfterMeAndSay() {
        // The last word "st" matches "Steve" however the case falls. An empty last word, as with
        // me, lists every player.
        assertEquals(Arrays.asList("Steve"), new SayCommand().tabComplete(alex, new String[] {"hello", "st"}));
        assertEquals(Arrays.asList("Alex", "Steve"), new MeCommand().tabComplete(alex, new String[] {""}));
        assertNull(new SayCommand().tabComplete(alex, new String[0]));
        assertNull(new ListCommand().tabComplete(alex, new String[] {""}));
    }
}
