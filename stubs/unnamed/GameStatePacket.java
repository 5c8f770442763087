package unnamed;

/** Stand-in for the host game's GameStatePacket. */
public class GameStatePacket extends Packet {
    public int reason;
    public int value;
    public GameStatePacket(int reason, int value) { this.reason = reason; this.value = value; }
    public GameStatePacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { reason = in.readByte(); value = in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte(reason); out.writeByte(value); }
    /**
     * Drops it; the host game passes it to its handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 2; }
}
