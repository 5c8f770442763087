package unnamed;

/** Stand-in for the host game's EntitySlime. */
public class EntitySlime extends EntityLiving {
    public EntitySlime(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    /** Negative for a young slime, which is drawn at half size. */
    public int growingAge;

    public int getGrowingAge() { return growingAge; }
}
