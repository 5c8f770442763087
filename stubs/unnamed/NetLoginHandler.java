package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's NetLoginHandler: the server's list of logged-in players. */
public class NetLoginHandler {
    private final MinecraftServer server;
    public final List players = new ArrayList();
    public final Set<String> operators = new HashSet<String>();
    /** View distance in chunks. */
    public int loginTicks = 10;

    public NetLoginHandler(MinecraftServer server) { this.server = server; }

    public MinecraftServer getNetServer() { return server; }

    /** Null when the name may log in, else the refusal message. */
    public String checkLoginName(SocketAddress address, String name) {
        // A name already logged in, compared without case, is refused here, while the host game
        // lets the new login in and kicks the older player; the host's ban and whitelist checks
        // are also absent.
        for (Object o : players) {
            if (((ServerPlayer) o).username.equalsIgnoreCase(name)) return "That name is already taken.";
        }
        return players.size() >= server.getMaxPlayers() ? "The server is full!" : null;
    }

    /** Lets the player in when checkLoginName allows the name: null, else the refusal message. */
    public String login(SocketAddress address, ServerPlayer player) {
        String refusal = checkLoginName(address, player.username);
        if (refusal == null) onLogin(player);
        return refusal;
    }

    protected void onLogin(ServerPlayer player) { players.add(player); }


    /** The host player's saved data; null here. */
    public NBTTagCompound getPlayerData() { return null; }

    public int getViewDistance() { return loginTicks; }
    public int getCurrentPlayerCount() { return players.size(); }
    public boolean isOperator(String name) { return operators.contains(name.toLowerCase()); }

    public String[] getAllUsernames() {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) names[i] = ((ServerPlayer) players.get(i)).username;
        return names;
    }

    public String getPlayerNamesAsString() { return String.join(", ", getAllUsernames()); }

    public void sendToAll(Packet packet) {
        for (Object o : players) send((ServerPlayer) o, packet);
    }

    public void broadcastMessage(String message) { sendToAll(new ChatMessage(message)); }

    public void sendToAllNear(double x, double y, double z, double range, int dimension, Packet packet) {
        sendToAllNearExcept(null, x, y, z, range, dimension, packet);
    }

    public void sendToAllNearExcept(EntityPlayer except, double x, double y, double z, double range, int dimension, Packet packet) {
        for (Object o : players) {
            ServerPlayer p = (ServerPlayer) o;
            double dx = x - p.posX, dy = y - p.posY, dz = z - p.posZ;
            if (p != except && p.dimension == dimension && dx * dx + dy * dy + dz * dz < range * range) send(p, packet);
        }
    }

    public void transferPlayerToDimension(ServerPlayer player, int dimension) {
        transferEntityToWorld(player, player.dimension, null, server.getWorldForDimension(dimension));
    }

    /** Only the dimension id changes here; moving between world objects is left to the caller. */
    public void transferEntityToWorld(Entity entity, int oldDimension, ServerWorld oldWorld, ServerWorld newWorld) {
        if (newWorld != null) entity.dimension = newWorld.provider.dimensionId;
    }

    private static void send(ServerPlayer player, Packet packet) {
        if (player.connection != null) player.connection.sendPacket(packet);
    }
}
