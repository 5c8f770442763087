package unnamed;

/** Stand-in for the host game's FlowingLiquidBlock. */
public class FlowingLiquidBlock extends LiquidBlock {
    public FlowingLiquidBlock(int id, Material material) {
        super(id, material);
    }
}
