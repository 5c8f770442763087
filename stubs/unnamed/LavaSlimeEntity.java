package unnamed;

/** Stand-in for the host game's LavaSlimeEntity. */
public class LavaSlimeEntity extends EntityLiving {
    public LavaSlimeEntity(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
