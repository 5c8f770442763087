package unnamed;

/** Stand-in for the host game's ActionContext: the block a dispense action runs from. */
public class ActionContext {
    private final World world;
    private final int x, y, z;

    public ActionContext(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int getBlockId() { return world.getBlockId(x, y, z); }
    public int getBlockMetadata() { return world.getBlockMetadata(x, y, z); }
    public TileEntity getTileEntity() { return world.getTileEntity(x, y, z); }
}
