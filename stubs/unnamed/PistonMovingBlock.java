package unnamed;

/** Stand-in for the host game's PistonMovingBlock. */
public class PistonMovingBlock extends Block {
    public PistonMovingBlock(int id) {
        super(id, Material.rock);
    }
}
