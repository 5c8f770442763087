package unnamed;

/** Stand-in for the host game's EndPortalFrameBlock. */
public class EndPortalFrameBlock extends Block {
    public EndPortalFrameBlock(int id) {
        super(id, Material.glass);
        setCreativeTab(CreativeTab.decorations);
    }
}
