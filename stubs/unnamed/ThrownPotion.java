package unnamed;

/** Stand-in for the host game's ThrownPotion. */
public class ThrownPotion extends Entity {
    public ThrownPotion(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
