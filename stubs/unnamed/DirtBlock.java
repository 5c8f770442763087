package unnamed;

/** Stand-in for the host game's DirtBlock. */
public class DirtBlock extends Block {
    public DirtBlock(int id) {
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
