package unnamed;

/** Stand-in for the host game's ThrownEyeOfEnder. */
public class ThrownEyeOfEnder extends Entity {
    public ThrownEyeOfEnder(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
