package unnamed;

/** Stand-in for the host game's FireBlock. */
public class FireBlock extends BushBlock {
    public FireBlock(int id) {
        // Real fire uses the fire material.
        super(id, Material.air);
    }
}
