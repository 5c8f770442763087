package unnamed;

/** Stand-in for the host game's WoodPlanksBlock. */
public class WoodPlanksBlock extends Block {
    public static final String[] plankIcons = {"oak", "spruce", "birch", "jungle"};

    public WoodPlanksBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
