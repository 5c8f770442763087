package unnamed;

/** Stand-in for the host game's EntityHeldBlock. */
public class EntityHeldBlock extends EntityLiving {
    public EntityHeldBlock(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
