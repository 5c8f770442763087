package unnamed;

/** Stand-in for the host game's ChatMessage. */
public class ChatMessage extends Packet {
    public String message;
    public ChatMessage(String message) { this.message = message; }
    public ChatMessage() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { message = readString(in, 119); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { writeString(message, out); }
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 2 + message.length() * 2; }
}
