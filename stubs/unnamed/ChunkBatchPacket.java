package unnamed;

/** Stand-in for the host game's ChunkBatchPacket. */
public class ChunkBatchPacket extends Packet {
    public java.util.List chunks;
    public ChunkBatchPacket(java.util.List chunks) { this.chunks = chunks; }
    public ChunkBatchPacket() {}
    /**
     * Reads nothing back, unlike the game's packet, which reads chunk data.
     */
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException {  }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeShort(chunks.size()); }
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 2; }
}
