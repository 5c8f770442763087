package unnamed;

/** Stand-in for the host game's StoneBlock. */
public class StoneBlock extends Block {
    public StoneBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
