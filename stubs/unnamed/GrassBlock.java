package unnamed;

/** Stand-in for the host game's GrassBlock. */
public class GrassBlock extends Block {
    /**
     * Sand here; the game's grass block has its own grass material.
     */
    public GrassBlock(int id) {
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
