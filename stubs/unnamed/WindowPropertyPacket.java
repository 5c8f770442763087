package unnamed;

/** Stand-in for the host game's WindowPropertyPacket. */
public class WindowPropertyPacket extends Packet {
    public int windowId;
    public int property;
    public int value;
    public WindowPropertyPacket(int windowId, int property, int value) { this.windowId = windowId; this.property = property; this.value = value; }
    public WindowPropertyPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { windowId = in.readByte(); property = in.readShort(); value = in.readShort(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(windowId); out.writeShort(property); out.writeShort(value); }
    /**
     * Does nothing here, unlike the host game's packet, which passes itself to the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 5; }
}
