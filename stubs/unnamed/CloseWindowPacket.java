package unnamed;

/** Stand-in for the host game's CloseWindowPacket. */
public class CloseWindowPacket extends Packet {
    public int windowId;
    public CloseWindowPacket(int windowId) { this.windowId = windowId; }
    public CloseWindowPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { windowId = in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(windowId); }
    /**
     * Empty here; the host game's packet calls the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 1; }
}
