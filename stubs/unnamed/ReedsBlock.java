package unnamed;

/** Stand-in for the host game's ReedsBlock. */
public class ReedsBlock extends BushBlock {
    public ReedsBlock(int id) {
        super(id, Material.plants);
    }
}
