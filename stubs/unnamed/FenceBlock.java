package unnamed;

/** Stand-in for the host game's FenceBlock. */
public class FenceBlock extends Block {
    public FenceBlock(int id, String texture, Material material) {
        super(id, material);
        setCreativeTab(CreativeTab.decorations);
    }
}
