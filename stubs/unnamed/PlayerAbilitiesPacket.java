package unnamed;

/** Stand-in for the host game's PlayerAbilitiesPacket. */
public class PlayerAbilitiesPacket extends Packet {
    public PlayerAbilities abilities;
    public PlayerAbilitiesPacket(PlayerAbilities abilities) { this.abilities = abilities; }
    public PlayerAbilitiesPacket() {}
    /**
     * The two speed bytes are skipped, so both speeds keep their defaults; the game's packet
     * applies them.
     */
    @Override public void readData(java.io.DataInputStream in) throws java.io.IOException { abilities = new PlayerAbilities(); int f = in.readByte(); abilities.invulnerable = (f & 1) != 0; abilities.isFlying = (f & 2) != 0; abilities.allowFlying = (f & 4) != 0; abilities.isCreativeMode = (f & 8) != 0; in.readByte(); in.readByte(); }
    @Override public void writeData(java.io.DataOutputStream out) throws java.io.IOException { out.writeByte((abilities.invulnerable ? 1 : 0) | (abilities.isFlying ? 2 : 0) | (abilities.allowFlying ? 4 : 0) | (abilities.isCreativeMode ? 8 : 0)); out.writeByte((int) (abilities.getFlySpeed() * 255.0F)); out.writeByte((int) (abilities.getWalkSpeed() * 255.0F)); }
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 3; }
}
