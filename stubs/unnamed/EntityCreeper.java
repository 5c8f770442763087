package unnamed;

/** Stand-in for the host game's EntityCreeper. */
public class EntityCreeper extends EntityLiving {
    public EntityCreeper(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
