package unnamed;

/** Stand-in for the host game's EntityPig. */
public class EntityPig extends EntityLiving {
    public EntityPig(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
