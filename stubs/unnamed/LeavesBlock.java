package unnamed;

/** Stand-in for the host game's LeavesBlock. */
public class LeavesBlock extends Block {
    public LeavesBlock(int id) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.decorations);
    }
}
