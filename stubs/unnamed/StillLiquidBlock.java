package unnamed;

/** Stand-in for the host game's StillLiquidBlock. */
public class StillLiquidBlock extends LiquidBlock {
    public StillLiquidBlock(int id, Material material) {
        super(id, material);
    }
}
