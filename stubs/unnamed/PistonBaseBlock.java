package unnamed;

/** Stand-in for the host game's PistonBaseBlock. */
public class PistonBaseBlock extends Block {
    public final boolean sticky;

    public PistonBaseBlock(int id, boolean sticky) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.redstone);
        this.sticky = sticky;
    }
}
