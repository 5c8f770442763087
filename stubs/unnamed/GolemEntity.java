package unnamed;

/** Stand-in for the host game's GolemEntity. */
public class GolemEntity extends EntityLiving {
    public GolemEntity(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    public float limbSwing;
    public float limbSwingAmount;
    /** Ticks left of holding out the rose; 0 when not holding it. */
    public int holdingTicks;

    public int getHoldingTicks() { return holdingTicks; }
}
