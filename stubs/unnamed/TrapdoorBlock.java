package unnamed;

/** Stand-in for the host game's TrapdoorBlock. */
public class TrapdoorBlock extends Block {
    public TrapdoorBlock(int id, Material material) {
        super(id, material);
        setCreativeTab(CreativeTab.redstone);
    }
}
