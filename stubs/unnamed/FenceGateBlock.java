package unnamed;

/** Stand-in for the host game's FenceGateBlock. */
public class FenceGateBlock extends Block {
    public FenceGateBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.redstone);
    }
}
