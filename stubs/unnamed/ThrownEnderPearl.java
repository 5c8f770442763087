package unnamed;

/** Stand-in for the host game's ThrownEnderPearl. */
public class ThrownEnderPearl extends Entity {
    public ThrownEnderPearl(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
