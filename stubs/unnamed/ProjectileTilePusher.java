package unnamed;

/** Stand-in for the host game's ProjectileTilePusher. */
public class ProjectileTilePusher extends Entity {
    public ProjectileTilePusher(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
