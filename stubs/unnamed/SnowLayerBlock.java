package unnamed;

/** Stand-in for the host game's SnowLayerBlock. */
public class SnowLayerBlock extends Block {
    public SnowLayerBlock(int id) {
        super(id, Material.sand);
        setCreativeTab(CreativeTab.decorations);
    }
}
