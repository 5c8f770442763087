package unnamed;

/** Stand-in for the host game's SnowBlock. */
public class SnowBlock extends Block {
    public SnowBlock(int id) {
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
