package unnamed;

/** Stand-in for the host game's Vec3. */
public class Vec3 {
    public double xCoord, yCoord, zCoord;

    public Vec3(double x, double y, double z) { xCoord = x; yCoord = y; zCoord = z; }

    public static Vec3 createVector(double x, double y, double z) { return new Vec3(x, y, z); }

    public Vec3 setComponents(double x, double y, double z) { xCoord = x; yCoord = y; zCoord = z; return this; }
    public Vec3 addVector(double x, double y, double z) { return new Vec3(xCoord + x, yCoord + y, zCoord + z); }
    public Vec3 subtract(Vec3 v) { return new Vec3(xCoord - v.xCoord, yCoord - v.yCoord, zCoord - v.zCoord); }
    public double dotProduct(Vec3 v) { return xCoord * v.xCoord + yCoord * v.yCoord + zCoord * v.zCoord; }
    public double lengthVector() { return Math.sqrt(dotProduct(this)); }
    public Vec3 normalize() {
        double l = lengthVector();
        return l < 1.0E-4D ? new Vec3(0, 0, 0) : new Vec3(xCoord / l, yCoord / l, zCoord / l);
    }
    public double squareDistanceTo(Vec3 v) {
        double dx = v.xCoord - xCoord, dy = v.yCoord - yCoord, dz = v.zCoord - zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceTo(Vec3 v) { return Math.sqrt(squareDistanceTo(v)); }

    /** Point on the segment to end where x equals the value, or null if it is not between them. */
    public Vec3 getIntermediateWithXValue(Vec3 end, double value) { return between(end, end.xCoord - xCoord, value - xCoord); }
    public Vec3 getIntermediateWithYValue(Vec3 end, double value) { return between(end, end.yCoord - yCoord, value - yCoord); }
    public Vec3 getIntermediateWithZValue(Vec3 end, double value) { return between(end, end.zCoord - zCoord, value - zCoord); }

    private Vec3 between(Vec3 end, double span, double part) {
        if (span * span < 1.0E-7D) return null;
        double t = part / span;
        if (t < 0.0D || t > 1.0D) return null;
        return new Vec3(xCoord + (end.xCoord - xCoord) * t, yCoord + (end.yCoord - yCoord) * t, zCoord + (end.zCoord - zCoord) * t);
    }

    public void rotatePitch(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        double y = yCoord * c + zCoord * s, z = zCoord * c - yCoord * s;
        yCoord = y; zCoord = z;
    }
    public void rotateYaw(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        double x = xCoord * c + zCoord * s, z = zCoord * c - xCoord * s;
        xCoord = x; zCoord = z;
    }

    @Override public String toString() { return "(" + xCoord + ", " + yCoord + ", " + zCoord + ")"; }
}
