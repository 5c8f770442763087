package unnamed;

/** Stand-in for the host game's IceBlock. */
public class IceBlock extends Block {
    public IceBlock(int id) {
        // Glass here; the game's ice block uses an ice material.
        super(id, Material.glass);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
