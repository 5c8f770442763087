package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's TileEntityPacket. */
public class TileEntityPacket extends Packet {
    public int x, y, z, action;
    public NBTTagCompound data;

    public TileEntityPacket() { }

    public TileEntityPacket(int x, int y, int z, int action, NBTTagCompound data) {
        this.x = x; this.y = y; this.z = z; this.action = action; this.data = data;
    }

    public void readData(DataInputStream in) throws IOException {
        // Reads the data text but discards it, so data keeps its old value, unlike the host game's
        // packet, which fills it.
        x = in.readInt(); y = in.readShort(); z = in.readInt(); action = in.readByte(); readString(in, 32767);
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(x); out.writeShort(y); out.writeInt(z); out.writeByte(action); writeString(String.valueOf(data), out);
    }

    public void accept(PacketHandler handler) { }

    public int getSize() { return 13; }
}
