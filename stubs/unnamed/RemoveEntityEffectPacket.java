package unnamed;

/** Stand-in for the host game's RemoveEntityEffectPacket. */
public class RemoveEntityEffectPacket extends Packet {
    public int entityId;
    public PotionEffect effect;
    public RemoveEntityEffectPacket(int entityId, PotionEffect effect) { this.entityId = entityId; this.effect = effect; }
    public RemoveEntityEffectPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); effect = new PotionEffect(in.readByte(), 0, 0); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeByte(effect.getId()); }
    /**
     * Passes nothing to the handler, unlike the game's packet, which the handler processes.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 5; }
}
