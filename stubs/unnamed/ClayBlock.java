package unnamed;

/** Stand-in for the host game's ClayBlock. */
public class ClayBlock extends Block {
    public ClayBlock(int id) {
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
