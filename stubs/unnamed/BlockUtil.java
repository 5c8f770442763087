package unnamed;

/** Stand-in for the host game's BlockUtil. */
public class BlockUtil {
    /** The part of a liquid cell above the surface, from the liquid's metadata: 1/9 for a source, up to 8/9. */
    public static float getHeight(int metadata) {
        if (metadata >= 8) {
            metadata = 0;
        }
        return (metadata + 1) / 9.0F;
    }
}
