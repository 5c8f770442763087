package unnamed;

/** Stand-in for the host game's EntityMinecartTnt. */
public class EntityMinecartTnt extends Entity {
    public EntityMinecartTnt(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
