package unnamed;

/** Stand-in for the host game's TripWireSourceBlock. */
public class TripWireSourceBlock extends LeverBlock {
    public TripWireSourceBlock(int id) {
        super(id);
    }
}
