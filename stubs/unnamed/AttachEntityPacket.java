package unnamed;

/** Stand-in for the host game's AttachEntityPacket. */
public class AttachEntityPacket extends Packet {
    public int entityId;
    public int vehicleId;
    public AttachEntityPacket(Entity entity, Entity vehicle) { this.entityId = entity.entityId; this.vehicleId = vehicle == null ? -1 : vehicle.entityId; }
    public AttachEntityPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); vehicleId = in.readInt(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeInt(vehicleId); }
    /**
     * Does nothing, while the host's packet hands itself to the handler's attach-entity method.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 8; }
}
