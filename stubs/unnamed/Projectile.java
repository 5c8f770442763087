package unnamed;

/** Stand-in for the host game's Projectile. */
public interface Projectile {
    void setThrowableHeading(double x, double y, double z, float speed, float inaccuracy);
}
