package unnamed;

/** Stand-in for the host game's FarmlandBlock. */
public class FarmlandBlock extends Block {
    public FarmlandBlock(int id) {
        // Real farmland uses ground, not sand.
        super(id, Material.sand);
    }
}
