package unnamed;

/** Stand-in for the host game's Facing. */
public class Facing {
    /** Block side (0..5) to horizontal direction (0 south, 1 west, 2 north, 3 east); -1 for up and down. */
    public static final int[] facings = {-1, -1, 2, 0, 1, 3};

    /** The face a dispenser-like block points at, from the low three bits of its metadata. */
    public static Direction getFacing(int meta) {
        return Direction.values()[Math.floorMod(meta & 7, 6)];
    }
}
