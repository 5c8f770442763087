package unnamed;

/** Stand-in for the host game's Vec3Pool. */
public class Vec3Pool {
    private int allocated;

    /**
     * Always allocates a new vector, so both counts only grow, unlike the host game's pool, which
     * reuses its vectors.
     */
    public Vec3 getVecFromPool(double x, double y, double z) { allocated++; return new Vec3(x, y, z); }
    public int getAllocatedCount() { return allocated; }
    public int getUsedCount() { return allocated; }
}
