package unnamed;

/** Stand-in for the host game's MyceliumBlock. */
public class MyceliumBlock extends Block {
    public MyceliumBlock(int id) {
        // The game uses grass.
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
