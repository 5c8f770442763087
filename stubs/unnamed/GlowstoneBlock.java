package unnamed;

/** Stand-in for the host game's GlowstoneBlock. */
public class GlowstoneBlock extends Block {
    public GlowstoneBlock(int id, Material material) {
        super(id, material);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
