package unnamed;

/** Stand-in for the host game's ThrownItem. */
public class ThrownItem extends Entity {
    public ThrownItem(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
