package unnamed;

/** Stand-in for the host game's ThrownEgg. */
public class ThrownEgg extends Entity {
    public ThrownEgg(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
