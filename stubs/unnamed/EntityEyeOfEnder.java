package unnamed;

/** Stand-in for the host game's EntityEyeOfEnder. */
public class EntityEyeOfEnder extends Entity {
    public EntityEyeOfEnder(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
