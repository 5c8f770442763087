package unnamed;

/** Stand-in for the host game's maths helper: plain rounding, roots, trigonometry and angle wrapping. */
public class MathHelper {

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    public static float sin(float radians) {
        // Exact here; the game's helper reads a precomputed table.
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    /** Brings an angle in degrees into -180 (exclusive) to 180 (inclusive). */
    public static double wrapAngleTo180(double angle) {
        angle %= 360.0D;
        // An angle of 180 stays 180 here; the game's helper maps it to -180.
        if (angle > 180.0D) angle -= 360.0D;
        if (angle <= -180.0D) angle += 360.0D;
        return angle;
    }

    public static float wrapAngleTo180(float angle) {
        return (float) wrapAngleTo180((double) angle);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
