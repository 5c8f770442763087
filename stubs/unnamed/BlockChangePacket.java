package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's BlockChangePacket. */
public class BlockChangePacket extends Packet {
    public int x, y, z, blockId, metadata;

    public BlockChangePacket() { }

    public BlockChangePacket(int x, int y, int z, World world) {
        this.x = x; this.y = y; this.z = z;
        this.blockId = world.getBlockId(x, y, z);
        this.metadata = world.getBlockMetadata(x, y, z);
    }

    public void readData(DataInputStream in) throws IOException {
        x = in.readInt(); y = in.readUnsignedByte(); z = in.readInt(); blockId = in.readShort(); metadata = in.readUnsignedByte();
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(x); out.writeByte(y); out.writeInt(z); out.writeShort(blockId); out.writeByte(metadata);
    }

    public void accept(PacketHandler handler) { }

    public int getSize() { return 12; }
}
