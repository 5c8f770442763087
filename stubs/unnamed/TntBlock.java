package unnamed;

/** Stand-in for the host game's TntBlock. */
public class TntBlock extends Block {
    public TntBlock(int id) {
        super(id, Material.cloth);
        setCreativeTab(CreativeTab.redstone);
    }
}
