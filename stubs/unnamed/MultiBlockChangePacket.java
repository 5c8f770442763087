package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's MultiBlockChangePacket. */
public class MultiBlockChangePacket extends Packet {
    public int chunkX, chunkZ;
    public int[] records = new int[0];

    public MultiBlockChangePacket() { }

    public MultiBlockChangePacket(int chunkX, int chunkZ, short[] changed, int count, World world) {
        this.chunkX = chunkX; this.chunkZ = chunkZ;
        records = new int[count];
        for (int i = 0; i < count; i++) {
            int x = changed[i] >> 12 & 15, z = changed[i] >> 8 & 15, y = changed[i] & 255;
            int wx = chunkX * 16 + x, wz = chunkZ * 16 + z;
            records[i] = (changed[i] & 0xFFFF) << 16 | (world.getBlockId(wx, y, wz) & 4095) << 4 | world.getBlockMetadata(wx, y, wz) & 15;
        }
    }

    public void readData(DataInputStream in) throws IOException {
        chunkX = in.readInt(); chunkZ = in.readInt();
        records = new int[in.readShort()];
        for (int i = 0; i < records.length; i++) records[i] = in.readInt();
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(chunkX); out.writeInt(chunkZ); out.writeShort(records.length);
        for (int r : records) out.writeInt(r);
    }

    /**
     * accept does nothing here, whereas the host game's packets hand themselves to the handler, so
     * these block changes are never applied.
     */
    public void accept(PacketHandler handler) { }

    public int getSize() { return 10 + records.length * 4; }
}
