package unnamed;

/** Stand-in for the host game's EntityFireball. */
public class EntityFireball extends Entity {
    public EntityFireball(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
