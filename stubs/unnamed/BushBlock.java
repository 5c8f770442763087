package unnamed;

/** Stand-in for the host game's BushBlock. */
public class BushBlock extends Block {
    public BushBlock(int id, boolean randomTick) {
        this(id, Material.plants);
    }

    /** A block of this material that is walked through and is no full cube; the other such stand-ins extend this one. */
    protected BushBlock(int id, Material material) {
        super(id, material);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
