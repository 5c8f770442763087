package unnamed;

/** Stand-in for the host game's EntitySheep. */
public class EntitySheep extends EntityLiving {
    public EntitySheep(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
