package unnamed;

/** Stand-in for the host game's PumpkinBlock. */
public class PumpkinBlock extends Block {
    public PumpkinBlock(int id, boolean lit) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
