package unnamed;

/** Stand-in for the host game's MelonBlock. */
public class MelonBlock extends Block {
    public MelonBlock(int id) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
