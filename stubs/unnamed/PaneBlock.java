package unnamed;

/** Stand-in for the host game's PaneBlock. */
public class PaneBlock extends Block {
    public PaneBlock(int id, String texture, String sideTexture, Material material, boolean dropsItself) {
        super(id, material);
        setCreativeTab(CreativeTab.decorations);
    }
}
