package unnamed;

/** Stand-in for the host game's GrassPlantBlock. */
public class GrassPlantBlock extends BushBlock {
    public GrassPlantBlock(int id) {
        super(id, Material.vine);
        setCreativeTab(CreativeTab.decorations);
    }
}
