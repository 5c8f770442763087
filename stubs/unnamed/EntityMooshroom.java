package unnamed;

/** Stand-in for the host game's EntityMooshroom. */
public class EntityMooshroom extends EntityLiving {
    public EntityMooshroom(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
