package unnamed;

/** Stand-in for the host game's ObsidianBlock. */
public class ObsidianBlock extends Block {
    public ObsidianBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
