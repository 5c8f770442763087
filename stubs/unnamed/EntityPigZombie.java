package unnamed;

/** Stand-in for the host game's EntityPigZombie. */
public class EntityPigZombie extends EntityLiving {
    public EntityPigZombie(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
