package unnamed;

/** Stand-in for the host game's EntitySkeleton. */
public class EntitySkeleton extends EntityLiving {
    public EntitySkeleton(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
