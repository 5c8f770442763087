package unnamed;

/** Stand-in for the host game's EntityWitch. */
public class EntityWitch extends EntityLiving {
    public EntityWitch(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
