package unnamed;

/** Stand-in for the host game's DeadBushBlock. */
public class DeadBushBlock extends Block {
    public DeadBushBlock(int id) {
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
