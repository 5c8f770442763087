package unnamed;

/** Stand-in for the host game's TripWireBlock. */
public class TripWireBlock extends BushBlock {
    public TripWireBlock(int id) {
        super(id, Material.circuits);
    }
}
