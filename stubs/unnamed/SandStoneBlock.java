package unnamed;

/** Stand-in for the host game's SandStoneBlock. */
public class SandStoneBlock extends Block {
    public static final String[] sandStoneIcons = {"default", "chiseled", "smooth"};

    public SandStoneBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
