package unnamed;

/** Stand-in for the host game's DropperBlock. */
public class DropperBlock extends Block {
    public DropperBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.redstone);
    }
}
