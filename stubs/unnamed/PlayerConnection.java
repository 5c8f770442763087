package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's PlayerConnection. */
// The server's link to one player. Sent packets are kept in a list.
public class PlayerConnection {
    /** The link's transport; only its remote address is read. */
    public static class NetworkManager {
        public SocketAddress remoteAddress = new InetSocketAddress("127.0.0.1", 25565);
        public SocketAddress getRemoteAddress() { return remoteAddress; }
    }

    public final NetworkManager networkManager = new NetworkManager();
    public final List<Packet> sentPackets = new ArrayList<>();
    public ServerPlayer player;
    /** In single play, the client that this link hands its packets to instead of keeping them. */
    public NetClientHandler client;

    public void sendPacket(Packet packet) {
        if (client != null) client.handlePacket(packet);
        else sentPackets.add(packet);
    }
    public int getQueueSize() { return 0; }

    /** Moves the player to the place and tells the client. */
    public void teleport(double x, double y, double z, float yaw, float pitch) {
        // Sends no packet in this stub, unlike the game's.
        if (player != null) player.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
