package unnamed;

/** Stand-in for the host game's DestroyEntitiesPacket. */
public class DestroyEntitiesPacket extends Packet {
    public int[] entityIds;
    public DestroyEntitiesPacket(int... entityIds) { this.entityIds = entityIds; }
    public DestroyEntitiesPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityIds = new int[in.readByte()]; for (int i = 0; i < entityIds.length; ++i) entityIds[i] = in.readInt(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(entityIds.length); for (int id : entityIds) out.writeInt(id); }
    /**
     * Empty here, where the host game hands the packet to its handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 1 + entityIds.length * 4; }
}
