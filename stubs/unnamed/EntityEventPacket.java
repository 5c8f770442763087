package unnamed;

/** Stand-in for the host game's EntityEventPacket. */
public class EntityEventPacket extends Packet {
    public int entityId;
    public int event;
    public EntityEventPacket(Entity entity, int event) { this.entityId = entity.entityId; this.event = event; }
    public EntityEventPacket() {}
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { entityId = in.readInt(); event = in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeInt(entityId); out.writeByte(event); }
    /**
     * Ignores the handler, unlike the host game's packet.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 5; }
}
