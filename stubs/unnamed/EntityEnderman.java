package unnamed;

/** Stand-in for the host game's EntityEnderman. */
public class EntityEnderman extends EntityLiving {
    public EntityEnderman(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
