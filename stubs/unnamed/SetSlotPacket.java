package unnamed;

/** Stand-in for the host game's SetSlotPacket. */
public class SetSlotPacket extends Packet {
    public int windowId;
    public int slot;
    public ItemStack stack;
    public SetSlotPacket(int windowId, int slot, ItemStack stack) { this.windowId = windowId; this.slot = slot; this.stack = stack; }
    public SetSlotPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { windowId = in.readByte(); slot = in.readShort(); stack = readItemStack(in); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(windowId); out.writeShort(slot); writeItemStack(stack, out); }
    /**
     * Dispatches nothing, unlike the game's packet, which passes itself to the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 8; }
}
