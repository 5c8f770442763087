package unnamed;

/** Stand-in for the host game's EntitySmallFireball. */
public class EntitySmallFireball extends Entity {
    public EntitySmallFireball(World world) { super(world); }
    protected void entityInit() {}
    /**
     * Saves nothing, unlike the game's fireball.
     */
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
