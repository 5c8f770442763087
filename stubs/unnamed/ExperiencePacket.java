package unnamed;

/** Stand-in for the host game's ExperiencePacket. */
public class ExperiencePacket extends Packet {
    public int statId;
    public int amount;
    public ExperiencePacket(int statId, int amount) { this.statId = statId; this.amount = amount; }
    public ExperiencePacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { statId = in.readInt(); amount = in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(statId); out.writeByte(amount); }
    /**
     * Empty; the real packet hands itself to its handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 5; }
}
