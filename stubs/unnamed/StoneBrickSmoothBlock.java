package unnamed;

/** Stand-in for the host game's StoneBrickSmoothBlock. */
public class StoneBrickSmoothBlock extends Block {
    public static final String[] smoothIcons = {"default", "mossy", "cracked", "chiseled"};

    public StoneBrickSmoothBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
