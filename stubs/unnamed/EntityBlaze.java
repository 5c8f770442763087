package unnamed;

/** Stand-in for the host game's EntityBlaze. */
public class EntityBlaze extends EntityLiving {
    public EntityBlaze(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
