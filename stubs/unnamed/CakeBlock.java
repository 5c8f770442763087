package unnamed;

/** Stand-in for the host game's CakeBlock. */
public class CakeBlock extends Block {
    public CakeBlock(int id) {
        super(id, Material.cloth);
    }
}
