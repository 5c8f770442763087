package unnamed;

/** Stand-in for the host game's Culler. */
public class Culler {
    /** Plain stand-in: every box counts as in view. */
    public boolean isBoundingBoxVisible(AxisAlignedBB box) {
        return true;
    }
}
