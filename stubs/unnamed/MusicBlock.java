package unnamed;

/** Stand-in for the host game's MusicBlock. */
public class MusicBlock extends Block {
    public MusicBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.redstone);
    }
}
