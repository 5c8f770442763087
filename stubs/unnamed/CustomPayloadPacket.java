package unnamed;

/** Stand-in for the host game's CustomPayloadPacket. */
public class CustomPayloadPacket extends Packet {
    public String channel;
    public byte[] data;
    public CustomPayloadPacket() {
    }
    public CustomPayloadPacket(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { channel = readString(in, 20); int n = in.readShort(); data = new byte[n]; in.readFully(data); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { writeString(channel, out); out.writeShort(data == null ? 0 : data.length); if (data != null) out.write(data); }
    /**
     * Empty here, while the host game's packet passes itself to the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 2 + channel.length() * 2 + 2 + (data == null ? 0 : data.length); }
}
