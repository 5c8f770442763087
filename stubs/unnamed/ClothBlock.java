package unnamed;

/** Stand-in for the host game's ClothBlock (wool, id 35). */
public class ClothBlock extends Block {
    public ClothBlock() {
        super(35, Material.cloth);
        setCreativeTab(CreativeTab.buildingBlocks);
    }

    /** Item damage and block metadata count the 16 colours in opposite orders. */
    public static int flipColorIndex(int index) {
        return ~index & 15;
    }
}
