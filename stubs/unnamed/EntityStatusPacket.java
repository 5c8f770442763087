package unnamed;

/** Stand-in for the host game's EntityStatusPacket. */
public class EntityStatusPacket extends Packet {
    public int entityId;
    public byte status;
    public EntityStatusPacket(int entityId, byte status) { this.entityId = entityId; this.status = status; }
    public EntityStatusPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); status = in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeByte(status); }
    /**
     * Empty, whereas the real packet passes itself to the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 5; }
}
