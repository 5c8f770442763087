package unnamed;

/** Stand-in for the host game's BlockFurnace. */
public class BlockFurnace extends Block {
    public final boolean burning;

    public BlockFurnace(int id, boolean burning) {
        super(id, Material.rock);
        this.burning = burning;
    }
}
