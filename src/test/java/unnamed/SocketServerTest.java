/*
 * Opens a SocketServer on a free loopback port and checks that it takes client connections only on
 * its tick, and that close shuts the listener and every held socket. It also checks that getServer
 * works only when the owner is a DedicatedServer. The static MinecraftServer instance is
 * remembered before each test and put back by reflection after it, because the tests build their
 * own servers.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SocketServerTest {

    private static final InetAddress LOCAL = InetAddress.getLoopbackAddress();
    private MinecraftServer previous;

    @BeforeEach
    void rememberServer() {
        previous = MinecraftServer.getServer();
    }

    @AfterEach
    void restoreServer() throws ReflectiveOperationException {
        Field instance = MinecraftServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, previous);
    }

    private static int freePort() throws IOException {
        // Binding to port 0 makes the system pick a free port. The probe socket is closed before
        // the port is returned, so the SocketServer can bind it.
        try (ServerSocket probe = new ServerSocket(0, 0, LOCAL)) {
            return probe.getLocalPort();
        }
    }

    /** Ticks the server until it holds the expected number of connections, for at most 5 s. */
    private static void tickUntil(SocketServer server, int connections) throws InterruptedException {
        // Up to 100 rounds of 50 ms, or 5 s in total. It stops as soon as the count matches, and
        // asserts the count after that.
        for (int i = 0; i < 100 && server.connections.size() != connections; i++) {
            Thread.sleep(50);
            server.tick();
        }
        assertEquals(connections, server.connections.size());
    }

    @Test
    void socketServerTakesConnectionsOnItsTickAndClosesThem() throws Exception {
        int port = freePort();
        DedicatedServer dedicated = new DedicatedServer();
        SocketServer server = new SocketServer(dedicated, LOCAL, port);
        try (Socket first = new Socket(LOCAL, port); Socket second = new Socket(LOCAL, port)) {
            tickUntil(server, 2);
            assertEquals(dedicated, server.getServer());
            // The first held connection is kept so the test can check that close shut it.
            Socket held = server.connections.get(0);

            server.close();
            assertFalse(server.running);
            assertTrue(held.isClosed());
            assertEquals(0, server.connections.size());
            // The client sees its end closed, and no new connection is taken.
            assertEquals(-1, first.getInputStream().read());
            try (Socket late = new Socket(LOCAL, port)) {
                // The port may linger until the listen thread has left accept(); nothing takes it.
                Thread.sleep(200);
                server.tick();
            } catch (ConnectException refused) {
            }
            assertEquals(0, server.connections.size());
        } finally {
            server.close();
        }
    }

    @Test
    void onlyADedicatedServerCanOwnTheSocketServer() throws Exception {
        SocketServer server = new SocketServer(new MinecraftServer(), LOCAL, freePort());
        try {
            // The server is built with a plain MinecraftServer, so getServer's cast to
            // DedicatedServer throws.
            assertThrows(ClassCastException.class, server::getServer);
        } finally {
            server.close();
        }
    }
}
