package unnamed;

/** Stand-in for the host game's DaylightDetectorBlock. */
public class DaylightDetectorBlock extends Block {
    public DaylightDetectorBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.redstone);
    }
}
