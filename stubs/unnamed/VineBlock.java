package unnamed;

/** Stand-in for the host game's VineBlock. */
public class VineBlock extends GrassPlantBlock {
    public VineBlock(int id) {
        super(id);
    }
}
