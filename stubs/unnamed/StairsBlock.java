package unnamed;

/** Stand-in for the host game's StairsBlock. */
public class StairsBlock extends Block {
    public final Block base;

    /**
     * baseMeta is ignored here; the host game's stairs keep it with the base block.
     */
    public StairsBlock(int id, Block base, int baseMeta) {
        super(id, base.material);
        setCreativeTab(CreativeTab.buildingBlocks);
        this.base = base;
    }
}
