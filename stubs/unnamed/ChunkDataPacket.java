package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's ChunkDataPacket. */
public class ChunkDataPacket extends Packet {
    public int chunkX, chunkZ, sections;
    public boolean fullChunk;

    public ChunkDataPacket() { }

    /**
     * Only coordinates, flag and sections; the host game's packet also sends compressed block
     * data.
     */
    public ChunkDataPacket(Chunk chunk, boolean fullChunk, int sections) {
        this.chunkX = chunk.xPosition; this.chunkZ = chunk.zPosition; this.fullChunk = fullChunk; this.sections = sections;
    }

    public void readData(DataInputStream in) throws IOException {
        chunkX = in.readInt(); chunkZ = in.readInt(); fullChunk = in.readBoolean(); sections = in.readShort();
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(chunkX); out.writeInt(chunkZ); out.writeBoolean(fullChunk); out.writeShort(sections);
    }

    public void accept(PacketHandler handler) { }

    public int getSize() { return 11; }
}
