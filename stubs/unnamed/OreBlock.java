package unnamed;

/** Stand-in for the host game's OreBlock. */
public class OreBlock extends Block {
    public OreBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
