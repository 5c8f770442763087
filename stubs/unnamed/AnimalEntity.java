package unnamed;

/** Stand-in for the host game's AnimalEntity. */
public class AnimalEntity extends EntityLiving {
    public AnimalEntity(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
