package unnamed;

/** Stand-in for the host game's QuartzBlock. */
public class QuartzBlock extends Block {
    public static final String[] quartzIcons = {"default", "chiseled", "lines"};

    public QuartzBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
