package unnamed;

/** Stand-in for the host game's SkullBlock. */
public class SkullBlock extends Block {
    public SkullBlock(int id) {
        super(id, Material.circuits);
    }
}
