package unnamed;

/** Stand-in for the host game's EntityWither. */
public class EntityWither extends EntityLiving implements BossInfo {
    public EntityWither(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    /** Counts down after spawning; the wither grows while it is above 0. */
    public int invulnerableTime;

    public int getInvulnerableTime() { return invulnerableTime; }
    /** Armored below half health. */
    public boolean isArmored() { return getHealthValue() <= getMaxHealth() / 2; }
    public int getMaxHealth() { return 300; }
    /**
     * Always full health here, so never armored.
     */
    public int getHealthValue() { return getMaxHealth(); }
    public String getName() { return "Wither"; }
}
