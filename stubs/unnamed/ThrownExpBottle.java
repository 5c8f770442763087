package unnamed;

/** Stand-in for the host game's ThrownExpBottle. */
public class ThrownExpBottle extends Entity {
    public ThrownExpBottle(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
