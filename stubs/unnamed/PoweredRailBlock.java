package unnamed;

/** Stand-in for the host game's PoweredRailBlock. */
public class PoweredRailBlock extends RailBlock {
    public PoweredRailBlock(int id) {
        super(id);
    }
}
