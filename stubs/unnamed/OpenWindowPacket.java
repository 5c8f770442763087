package unnamed;

/** Stand-in for the host game's OpenWindowPacket. */
public class OpenWindowPacket extends Packet {
    public int windowId;
    public int inventoryType;
    public String title;
    public int slotCount;
    public boolean useTitle;
    public OpenWindowPacket(int windowId, int inventoryType, String title, int slotCount, boolean useTitle) { this.windowId = windowId; this.inventoryType = inventoryType; this.title = title; this.slotCount = slotCount; this.useTitle = useTitle; }
    public OpenWindowPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { windowId = in.readByte() & 255; inventoryType = in.readByte() & 255; title = readString(in, 32); slotCount = in.readByte() & 255; useTitle = in.readBoolean(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(windowId); out.writeByte(inventoryType); writeString(title, out); out.writeByte(slotCount); out.writeBoolean(useTitle); }
    /**
     * This does nothing here, while the host game's packet hands itself to the handler's
     * window-opening method.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 4 + title.length() * 2; }
}
