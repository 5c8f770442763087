package unnamed;

/** Stand-in for the host game's FlowerBlock. */
public class FlowerBlock extends Block {
    public FlowerBlock(int id) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.decorations);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
