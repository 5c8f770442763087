package unnamed;

/** Stand-in for the host game's AxisAlignedBB. */
public class AxisAlignedBB {
    public double minX, minY, minZ, maxX, maxY, maxZ;

    /** The host hands boxes out of a pool; here the pool just makes new ones. */
    public static class Pool {
        public AxisAlignedBB getAABB(double x1, double y1, double z1, double x2, double y2, double z2) {
            return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
        }
    }

    private static final Pool POOL = new Pool();

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        setBounds(x1, y1, z1, x2, y2, z2);
    }

    public static AxisAlignedBB getBoundingBox(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }
    public static Pool getAABBPool() { return POOL; }

    public AxisAlignedBB setBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
        return this;
    }
    public void setBB(AxisAlignedBB b) { setBounds(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ); }
    public AxisAlignedBB copy() { return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ); }

    /** Stretches the box in the direction of the motion. */
    public AxisAlignedBB addCoord(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }
    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }
    public AxisAlignedBB contract(double x, double y, double z) { return expand(-x, -y, -z); }
    public AxisAlignedBB getOffsetBoundingBox(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }
    public AxisAlignedBB offsetInPlace(double x, double y, double z) {
        minX += x; minY += y; minZ += z; maxX += x; maxY += y; maxZ += z;
        return this;
    }

    /** How far the other box may move by dx along x before it hits this one. */
    public double calculateXOffset(AxisAlignedBB o, double dx) {
        if (o.maxY <= minY || o.minY >= maxY || o.maxZ <= minZ || o.minZ >= maxZ) return dx;
        if (dx > 0 && o.maxX <= minX) dx = Math.min(dx, minX - o.maxX);
        if (dx < 0 && o.minX >= maxX) dx = Math.max(dx, maxX - o.minX);
        return dx;
    }
    public double calculateYOffset(AxisAlignedBB o, double dy) {
        if (o.maxX <= minX || o.minX >= maxX || o.maxZ <= minZ || o.minZ >= maxZ) return dy;
        if (dy > 0 && o.maxY <= minY) dy = Math.min(dy, minY - o.maxY);
        if (dy < 0 && o.minY >= maxY) dy = Math.max(dy, maxY - o.minY);
        return dy;
    }
    public double calculateZOffset(AxisAlignedBB o, double dz) {
        if (o.maxX <= minX || o.minX >= maxX || o.maxY <= minY || o.minY >= maxY) return dz;
        if (dz > 0 && o.maxZ <= minZ) dz = Math.min(dz, minZ - o.maxZ);
        if (dz < 0 && o.minZ >= maxZ) dz = Math.max(dz, maxZ - o.minZ);
        return dz;
    }

    public boolean intersectsWith(AxisAlignedBB o) {
        return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
    }
    public boolean isVecInside(Vec3 v) {
        return v.xCoord > minX && v.xCoord < maxX && v.yCoord > minY && v.yCoord < maxY && v.zCoord > minZ && v.zCoord < maxZ;
    }
    public double getAverageEdgeLength() { return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D; }

    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
