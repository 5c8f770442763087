package unnamed;

/** Stand-in for the host game's Potion. */
public class Potion {
    /** Bit 13 of a potion's damage value marks a harmful brew in the stand-in. */
    public static boolean isBadEffect(int meta) { return (meta & 8192) != 0; }
}
