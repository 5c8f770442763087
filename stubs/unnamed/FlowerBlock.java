package unnamed;

/** Stand-in for the host game's FlowerBlock. */
public class FlowerBlock extends BushBlock {
    public FlowerBlock(int id) {
        super(id, Material.plants);
        setCreativeTab(CreativeTab.decorations);
    }
}
