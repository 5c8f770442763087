package unnamed;

/** Stand-in for the host game's EntityFishHook. */
public class EntityFishHook extends Entity {
    public EntityPlayer angler;

    public EntityFishHook(World world) { super(world); setSize(0.25F, 0.25F); }

    @Override protected void entityInit() {}
    @Override protected void readCustomNBT(NBTTagCompound nbt) {}
    @Override protected void writeCustomNBT(NBTTagCompound nbt) {}
}
