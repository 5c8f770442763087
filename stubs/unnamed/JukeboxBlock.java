package unnamed;

/** Stand-in for the host game's JukeboxBlock. */
public class JukeboxBlock extends Block {
    public JukeboxBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.decorations);
    }
}
