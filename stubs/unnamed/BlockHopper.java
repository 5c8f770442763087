package unnamed;

/** Stand-in for the host game's BlockHopper. */
public class BlockHopper extends Block {
    public BlockHopper(int id) {
        super(id, Material.iron);
        setCreativeTab(CreativeTab.redstone);
    }
}
