package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's ListenThread: accepts sockets on the address and port, and hands
 * them to the listener when processConnections() runs (on the server's thread).
 */
public class ListenThread extends Thread {
    private final NetworkListener listener;
    private final ServerSocket serverSocket;
    private final List<Socket> pending = new ArrayList<Socket>();
    private volatile boolean listening = true;
    /** Address most recently seen connecting; forgotten by setAddress. */
    private InetAddress lastAddress;

    public ListenThread(NetworkListener listener, InetAddress address, int port) throws IOException {
        super("Listen thread");
        this.listener = listener;
        this.serverSocket = new ServerSocket(port, 0, address);
        this.serverSocket.setPerformancePreferences(0, 2, 1);
        setDaemon(true);
    }

    public int getPort() { return serverSocket.getLocalPort(); }

    @Override
    public void run() {
        while (listening) {
            try {
                Socket socket = serverSocket.accept();
                socket.setTcpNoDelay(true);
                synchronized (pending) {
                    pending.add(socket);
                    lastAddress = socket.getInetAddress();
                }
            } catch (IOException e) {
                if (listening) e.printStackTrace();
            }
        }
    }

    public void processConnections() {
        synchronized (pending) {
            for (Socket socket : pending) listener.addConnection(socket);
            pending.clear();
        }
    }

    /** Forgets the address as a recent connection. */
    public void setAddress(InetAddress address) {
        synchronized (pending) {
            if (address != null && address.equals(lastAddress)) lastAddress = null;
        }
    }

    public void stopListening() {
        listening = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
        }
    }
}
