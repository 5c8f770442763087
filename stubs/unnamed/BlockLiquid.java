package unnamed;

/** Stand-in for the host game's BlockLiquid. */
public class BlockLiquid {
    /** Share of the block that is air above the liquid for a level (0 full .. 7 lowest; 8+ falling is full). */
    public static float getLiquidHeight(int meta) {
        if (meta >= 8) meta = 0;
        return (float) (meta + 1) / 9.0F;
    }
}
