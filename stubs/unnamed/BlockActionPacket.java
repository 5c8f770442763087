package unnamed;

/** Stand-in for the host game's BlockActionPacket. */
public class BlockActionPacket extends Packet {
    public int entityId;
    public int action, x, y, z;
    public BlockActionPacket(Entity entity, int action, int x, int y, int z) { this.entityId = entity.entityId; this.action = action; this.x = x; this.y = y; this.z = z; }
    public BlockActionPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); action = in.readByte(); x = in.readInt(); y = in.readByte(); z = in.readInt(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeByte(action); out.writeInt(x); out.writeByte(y); out.writeInt(z); }
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 14; }
}
