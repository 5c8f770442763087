package unnamed;

/** Stand-in for the host game's CropsBlock. */
public class CropsBlock extends Block {
    public CropsBlock(int id) {
        super(id, Material.plants);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
