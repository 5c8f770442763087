package unnamed;

/** Stand-in for the host game's EntityBat. */
public class EntityBat extends EntityLiving {
    public EntityBat(World world) { super(world); }
    /** Bats hang upside down while resting. */
    public boolean hanging;

    public boolean isHanging() { return hanging; }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
