package unnamed;

/** Stand-in for the host game's CobblestoneWallBlock. */
public class CobblestoneWallBlock extends Block {
    public static final String[] wallIcons = {"normal", "mossy"};

    public CobblestoneWallBlock(int id, Block base) {
        super(id, base.material);
        setCreativeTab(CreativeTab.decorations);
    }
}
