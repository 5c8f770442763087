package unnamed;

/** Stand-in for the host game's BushBlock. */
public class BushBlock extends Block {
    public BushBlock(int id, boolean randomTick) {
        super(id, Material.plants);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
