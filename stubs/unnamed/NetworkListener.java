package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's NetworkListener: holds the server's open connections. */
public class NetworkListener {
    private final MinecraftServer server;
    public final List<Socket> connections = new ArrayList<Socket>();
    public volatile boolean running = true;

    public NetworkListener(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    /** A closed listener takes no more connections: a late one is closed. */
    public synchronized void addConnection(Socket socket) {
        if (!running) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            return;
        }
        connections.add(socket);
    }

    /** Drops the connections that have closed. */
    public synchronized void tick() {
        for (Iterator<Socket> it = connections.iterator(); it.hasNext();) {
            if (it.next().isClosed()) it.remove();
        }
    }

    public synchronized void close() {
        running = false;
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
        connections.clear();
    }
}
