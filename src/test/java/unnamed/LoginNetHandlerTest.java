package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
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

    private static final SocketAddress FROM = new InetSocketAddress("127.0.0.1", 50000);
    private MinecraftServer previous;
    private IntegratedServer server;
    private World world;

    @BeforeEach
    void startServer() {
        previous = MinecraftServer.getServer();
        server = new IntegratedServer();
        server.serverName = "Host";
        server.maxPlayers = 2;
        world = new World();
    }

    @AfterEach
    void restoreServer() throws ReflectiveOperationException {
        Field instance = MinecraftServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, previous);
    }

    private ServerPlayer player(String name) {
        return new ServerPlayer(server, world, name, new PlayerInteractionManager(world));
    }

    @Test
    void loginHandlerAcceptsAFreeNameAndRefusesATakenOne() {
        NetLoginHandler handler = server.getPlayerList();
        assertTrue(handler instanceof LoginNetHandler);

        assertNull(handler.login(FROM, player("Alex")));
        assertEquals("That name is already taken.", handler.login(FROM, player("ALEX")));
        assertArrayEquals(new String[] {"Alex"}, server.getAllUsernames());
        assertEquals(1, server.getCurrentPlayerCount());
    }

    @Test
    void theServersOwnNameAndAFullServerAreRefused() {
        NetLoginHandler handler = server.getPlayerList();
        assertEquals("That name is already taken.", handler.login(FROM, player("hOST")));
        assertNull(handler.login(FROM, player("Alex")));
        assertNull(handler.login(FROM, player("Steve")));
        assertEquals("The server is full!", handler.login(FROM, player("Notch")));
        assertEquals(2, server.getCurrentPlayerCount());
        // A player who leaves frees the place.
        handler.players.remove(0);
        assertNull(handler.login(FROM, player("Notch")));
    }

    @Test
    void onlyThePlayerNamedAsTheServerHasHisDataKept() {
        LoginNetHandler handler = (LoginNetHandler) server.getPlayerList();
        handler.onLogin(player("Alex"));
        assertNull(handler.getPlayerData());

        ServerPlayer host = player("Host");
        host.interactionManager.setGameType(GameType.CREATIVE);
        handler.onLogin(host);
        NBTTagCompound data = handler.getPlayerData();
        assertNotNull(data);
        assertEquals(GameType.CREATIVE.getId(), data.getInteger("playerGameType"));
        assertEquals(2, handler.getCurrentPlayerCount());
        assertEquals(10, handler.getViewDistance());
    }
}
