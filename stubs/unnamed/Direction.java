package unnamed;

/** Stand-in for the host game's Direction: the six block faces. */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** Names of the four horizontal directions, indexed 0 south, 1 west, 2 north, 3 east. */
    public static final String[] NAMES = {"SOUTH", "WEST", "NORTH", "EAST"};

    private final int offsetX, offsetY, offsetZ;

    Direction(int x, int y, int z) { offsetX = x; offsetY = y; offsetZ = z; }

    public int getOffsetX() { return offsetX; }
    public int getOffsetY() { return offsetY; }
    public int getOffsetZ() { return offsetZ; }

    /** The horizontal direction (0..3 as in NAMES) of a movement dx, dz. */
    public static int getDirection(double dx, double dz) {
        return Math.abs(dx) > Math.abs(dz) ? (dx > 0.0D ? 3 : 1) : (dz > 0.0D ? 0 : 2);
    }
}
