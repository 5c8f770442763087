package unnamed;

/** Stand-in for the host game's LiquidBlock. */
public class LiquidBlock extends Block {
    public LiquidBlock(int id, Material material) {
        super(id, material);
    }

    /** Share of the block that is air above the liquid for a level (0 full .. 7 lowest; 8+ falling is full). */
    public static float getLiquidHeight(int meta) {
        if (meta >= 8) meta = 0;
        return (float) (meta + 1) / 9.0F;
    }

    @Override
    public boolean isLiquid() { return true; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }
}
