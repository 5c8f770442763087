package unnamed;

/** Stand-in for the host game's LogBlock. */
public class LogBlock extends Block {
    public static final String[] logIcons = {"oak", "spruce", "birch", "jungle"};

    public LogBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
