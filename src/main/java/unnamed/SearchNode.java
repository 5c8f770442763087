package unnamed;

public class SearchNode {
    public final int x;
    public final int y;
    public final int z;
    public final int xSize;
    public final int zSize;
    public int cost;
    public boolean visited = false;
    private int visits = 0;

    public SearchNode(int x, int y, int z, int xSize, int zSize, int cost) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xSize = xSize;
        this.zSize = zSize;
        this.cost = cost;
    }

    /**
     * Squared, in int; very distant points can overflow.
     */
    public int distanceSq(int x, int y, int z) {
        int dx = x - this.x;
        int dy = y - this.y;
        int dz = z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Measured to the corner at (x + xSize, y, z + zSize), not to the origin.
     */
    public int distanceSqToFarCorner(int x, int y, int z) {
        int dx = x - this.x - this.xSize;
        int dy = y - this.y;
        int dz = z - this.z - this.zSize;
        return dx * dx + dy * dy + dz * dz;
    }

    public int getMaxX() {
        return this.x + this.xSize;
    }

    public int getY() {
        return this.y;
    }

    public int getMaxZ() {
        return this.z + this.zSize;
    }

    /**
     * Dot product of the offset with (xSize, zSize); zero counts as facing. With size (1,0), a
     * point at x - 1 gives -1.
     */
    public boolean isFacing(int x, int z) {
        int dx = x - this.x;
        int dz = z - this.z;
        return dx * this.xSize + dz * this.zSize >= 0;
    }

    public void resetVisits() {
        this.visits = 0;
    }

    public void incrementVisits() {
        ++this.visits;
    }

    public int getVisits() {
        return this.visits;
    }
}
