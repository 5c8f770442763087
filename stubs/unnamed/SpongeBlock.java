package unnamed;

/** Stand-in for the host game's SpongeBlock. */
public class SpongeBlock extends Block {
    public SpongeBlock(int id) {
        super(id, Material.cloth);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
