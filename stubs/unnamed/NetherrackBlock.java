package unnamed;

/** Stand-in for the host game's NetherrackBlock. */
public class NetherrackBlock extends Block {
    public NetherrackBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
