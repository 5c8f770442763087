package unnamed;

/** Stand-in for the host game's Path: a straight run to one target point. */
public class Path {
    public final double x, y, z;
    /** The entity followed, or null for a fixed point. */
    public final Entity target;

    public Path(double x, double y, double z) { this.x = x; this.y = y; this.z = z; this.target = null; }
    public Path(Entity target) { this.x = target.posX; this.y = target.posY; this.z = target.posZ; this.target = target; }

    public double getX() { return target != null ? target.posX : x; }
    public double getY() { return target != null ? target.posY : y; }
    public double getZ() { return target != null ? target.posZ : z; }
}
