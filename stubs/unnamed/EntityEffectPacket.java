package unnamed;

/** Stand-in for the host game's EntityEffectPacket. */
public class EntityEffectPacket extends Packet {
    public int entityId;
    public PotionEffect effect;
    public EntityEffectPacket(int entityId, PotionEffect effect) { this.entityId = entityId; this.effect = effect; }
    public EntityEffectPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); effect = new PotionEffect(in.readByte(), in.readShort(), in.readByte()); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeByte(effect.getId()); out.writeShort(effect.getDuration()); out.writeByte(effect.getAmplifier()); }
    /**
     * Does nothing here; the host game's packet passes itself to the handler.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 8; }
}
