package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's LevelEventPacket. */
public class LevelEventPacket extends Packet {
    public int type, x, y, z, data;
    public boolean global;

    public LevelEventPacket() { }

    public LevelEventPacket(int type, int x, int y, int z, int data, boolean global) {
        this.type = type; this.x = x; this.y = y; this.z = z; this.data = data; this.global = global;
    }

    public void readData(DataInputStream in) throws IOException {
        type = in.readInt(); x = in.readInt(); y = in.readUnsignedByte(); z = in.readInt(); data = in.readInt(); global = in.readBoolean();
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(type); out.writeInt(x); out.writeByte(y); out.writeInt(z); out.writeInt(data); out.writeBoolean(global);
    }

    /**
     * This body is empty, so no handler ever receives this packet, unlike the game's, which passes
     * itself to the handler.
     */
    public void accept(PacketHandler handler) { }

    public int getSize() { return 21; }
}
