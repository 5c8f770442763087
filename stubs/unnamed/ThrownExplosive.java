package unnamed;

/** Stand-in for the host game's ThrownExplosive. */
public class ThrownExplosive extends Entity {
    public ThrownExplosive(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
