package unnamed;

/** Stand-in for the host game's BlockRail. */
public class BlockRail extends Block {
    public BlockRail(int id) {
        super(id, Material.rock);
    }
}
