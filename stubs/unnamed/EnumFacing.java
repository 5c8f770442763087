package unnamed;

/** Stand-in for the host game's EnumFacing: offsets of the six block sides (0 down .. 5 east). */
public class EnumFacing {
    public static final int[] offsetX = {0, 0, 0, 0, -1, 1};
    public static final int[] offsetY = {-1, 1, 0, 0, 0, 0};
    public static final int[] offsetZ = {0, 0, -1, 1, 0, 0};
    public static final int[] opposite = {1, 0, 3, 2, 5, 4};
}
