package unnamed;

/** Stand-in for the host game's LeverBlock. */
public class LeverBlock extends Block {
    public LeverBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.redstone);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
