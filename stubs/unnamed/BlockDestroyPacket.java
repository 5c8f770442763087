package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's BlockDestroyPacket. */
public class BlockDestroyPacket extends Packet {
    public int entityId, x, y, z, progress;

    public BlockDestroyPacket() { }

    public BlockDestroyPacket(int entityId, int x, int y, int z, int progress) {
        this.entityId = entityId; this.x = x; this.y = y; this.z = z; this.progress = progress;
    }

    public void readData(DataInputStream in) throws IOException {
        entityId = in.readInt(); x = in.readInt(); y = in.readInt(); z = in.readInt(); progress = in.read();
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(entityId); out.writeInt(x); out.writeInt(y); out.writeInt(z); out.write(progress);
    }

    public void accept(PacketHandler handler) { }

    public int getSize() { return 17; }
}
