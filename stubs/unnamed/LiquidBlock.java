package unnamed;

/** Stand-in for the host game's LiquidBlock. */
public class LiquidBlock extends Block {
    public LiquidBlock(int id, Material material) {
        super(id, material);
    }

    @Override
    public boolean isLiquid() { return true; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }
}
