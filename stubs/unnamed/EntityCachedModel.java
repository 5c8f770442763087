package unnamed;

/** Stand-in for the host game's EntityCachedModel. */
public class EntityCachedModel extends EntityLiving {
    public EntityCachedModel(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
