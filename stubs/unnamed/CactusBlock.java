package unnamed;

/** Stand-in for the host game's CactusBlock. */
public class CactusBlock extends Block {
    public CactusBlock(int id) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.decorations);
    }
}
