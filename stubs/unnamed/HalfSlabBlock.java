package unnamed;

/** Stand-in for the host game's HalfSlabBlock. */
public class HalfSlabBlock extends SlabBlock {
    public HalfSlabBlock(int id, boolean doubleSlab) {
        super(id, doubleSlab, Material.rock);
        if (!doubleSlab) setCreativeTab(CreativeTab.buildingBlocks);
    }

    @Override
    public String getSlabName(int meta) { return super.getUnlocalizedName(); }
}
