package unnamed;

/** Stand-in for the host game's CropsBlock. */
public class CropsBlock extends BushBlock {
    /**
     * Unlike the game's crops, this block never grows or drops anything.
     */
    public CropsBlock(int id) {
        super(id, Material.plants);
    }
}
