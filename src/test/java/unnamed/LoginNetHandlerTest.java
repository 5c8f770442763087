/*
 * Builds a fresh IntegratedServer for each test, named Host with room for two players, and checks
 * the login handler it gives as its player list. The handler refuses taken names regardless of
 * case, including the server's own name, and refuses logins to a full server. It counts and lists
 * players, and keeps saved data only for the player named like the server. restoreServer writes
 * the MinecraftServer instance saved in startServer back into the private static field through
 * reflection. One test moves a player between an overworld and an End world registered as
 * dimensions 0 and 1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoginNetHandlerTest {

    /**
     * Every login here comes from this one address.
     */
    private static final SocketAddress FROM = new InetSocketAddress("127.0.0.1", 50000);
    private MinecraftServer previous;
    private IntegratedServer server;
    private World world;

    @BeforeEach
    void startServer() {
        // Saved before the new server is built, for restoreServer to put back.
        previous = MinecraftServer.getServer();
        server = new IntegratedServer();
        server.serverName = "Host";
        server.maxPlayers = 2;
        world = new World();
    }

    @AfterEach
    void restoreServer() throws ReflectiveOperationException {
        // The static field is private, hence setAccessible.
        Field instance = MinecraftServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, previous);
    }

    /**
     * Each player gets its own interaction manager over the shared test world.
     */
    private ServerPlayer player(String name) {
        return new ServerPlayer(server, world, name, new PlayerInteractionManager(world));
    }

    @Test
    void loginHandlerAcceptsAFreeNameAndRefusesATakenOne() {
        NetLoginHandler handler = server.getPlayerList();
        assertTrue(handler instanceof LoginNetHandler);

        assertNull(handler.login(FROM, player("Alex")));
        // ALEX is refused once Alex is in, so names are compared without regard to case.
        assertEquals("That name is already taken.", handler.login(FROM, player("ALEX")));
        assertArrayEquals(new String[] {"Alex"}, server.getAllUsernames());
        assertEquals(1, server.getCurrentPlayerCount());
    }

    @Test
    void theServersOwnNameAndAFullServerAreRefused() {
        NetLoginHandler handler = server.getPlayerList();
        // hOST matches the server's name Host and is refused even while the server is empty.
        assertEquals("That name is already taken.", handler.login(FROM, player("hOST")));
        assertNull(handler.login(FROM, player("Alex")));
        assertNull(handler.login(FROM, player("Steve")));
        // With maxPlayers at 2, the third login is refused.
        assertEquals("The server is full!", handler.login(FROM, player("Notch")));
        assertEquals(2, server.getCurrentPlayerCount());
        // A player who leaves frees the place.
        handler.players.remove(0);
        assertNull(handler.login(FROM, player("Notch")));
    }

    @Test
    void aPlayerEntersTheEndAtItsEntranceAndLeavesItThroughThePortalOrForTheOverworld() {
        // Both worlds share settings and save name and differ only in the dimension number, 0 or
        // 1.
        WorldSettings settings = new WorldSettings(0L, GameType.SURVIVAL, false, false, null);
        ServerWorld overworld = new ServerWorld(server, null, "World", 0, settings, null, null);
        ServerWorld end = new ServerWorld(server, null, "World", 1, settings, null, null);
        server.worlds.put(0, overworld);
        server.worlds.put(1, end);
        // The End's spawn point at x 100 is where a player entering the End is put.
        end.spawnPoint = new BlockPos(100, 50, 0);
        ServerPlayer alex = new ServerPlayer(server, overworld, "Alex", new PlayerInteractionManager(overworld));
        // The player is given a connection that points back to him before any dimension change.
        alex.connection = new PlayerConnection();
        alex.connection.player = alex;
        alex.changeDimension(1);
        assertEquals(1, alex.dimension);
        assertEquals(100.0D, alex.posX, "at the End's entrance");

        // The exit portal takes the player out of the End's world; from the End he goes home.
        alex.setWorld(end);
        end.spawnEntityInWorld(alex);
        // Changing to dimension 1 while already in the End takes the player out of the End world's
        // entity list and sets sleepRequested.
        alex.changeDimension(1);
        assertFalse(end.loadedEntityList.contains(alex));
        assertTrue(alex.sleepRequested);
        alex.changeDimension(0);
        assertEquals(0, alex.dimension);
    }

    @Test
    void onlyThePlayerNamedAsTheServerHasHisDataKept() {
        LoginNetHandler handler = (LoginNetHandler) server.getPlayerList();
        // Alex is not the server's name, so nothing is kept.
        handler.onLogin(player("Alex"));
        assertNull(handler.getPlayerData());

        ServerPlayer host = player("Host");
        host.interactionManager.setGameType(GameType.CREATIVE);
        handler.onLogin(host);
        NBTTagCompound data = handler.getPlayerData();
        assertNotNull(data);
        // The kept data stores the host's game type id under playerGameType.
        assertEquals(GameType.CREATIVE.getId(), data.getInteger("playerGameType"));
        // Both logins count whether or not data was kept, and the view distance is 10.
        assertEquals(2, handler.getCurrentPlayerCount());
        assertEquals(10, handler.getViewDistance());
    }
}
