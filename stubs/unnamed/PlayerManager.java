package unnamed;

/** Stand-in for the host game's PlayerManager. */
// Sends packets to the players of a server world.
public class PlayerManager {
    public final ServerWorld world;

    public PlayerManager(ServerWorld world) { this.world = world; }

    public void sendChunk(ServerPlayer player, Chunk chunk) {}

    /** To every player of the world, the entity too if it is one. */
    public void sendToAll(Entity entity, Packet packet) {
        for (Object p : world.playerEntities) if (p instanceof ServerPlayer) ((ServerPlayer) p).connection.sendPacket(packet);
    }

    /** To every player of the world but the entity itself. */
    public void sendToNearby(Entity entity, Packet packet) {
        for (Object p : world.playerEntities) if (p instanceof ServerPlayer && p != entity) ((ServerPlayer) p).connection.sendPacket(packet);
    }
}
