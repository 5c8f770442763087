package unnamed;

/** Stand-in for the host game's DetectorRailBlock. */
public class DetectorRailBlock extends RailBlock {
    public DetectorRailBlock(int id) {
        super(id);
    }
}
