package unnamed;

/** Stand-in for the host game's PistonExtensionBlock. */
public class PistonExtensionBlock extends Block {
    public PistonExtensionBlock(int id) {
        super(id, Material.rock);
    }
}
