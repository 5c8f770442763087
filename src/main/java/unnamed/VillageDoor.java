/*
 * Records a door's block position and an offset (insideDirectionX, insideDirectionZ) that points
 * toward its inside. It also has a mutable tick field and a visit counter that callers set and
 * read. Distances are squared integers, so they can be compared without square roots. The inside
 * point is the door position moved by the offset.
 */
package unnamed;

public class VillageDoor {
    public final int x;
    public final int y;
    public final int z;
    public final int insideDirectionX;
    public final int insideDirectionZ;
    /**
     * Public and mutable, unlike the coordinates, so callers can update it each time the door is
     * seen again.
     */
    public int lastSeenTick;
    public boolean visited = false;
    private int visits = 0;

    public VillageDoor(int x, int y, int z, int insideDirectionX, int insideDirectionZ, int lastSeenTick) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.insideDirectionX = insideDirectionX;
        this.insideDirectionZ = insideDirectionZ;
        this.lastSeenTick = lastSeenTick;
    }

    /**
     * Squared distance to the door block itself; a point offset by (3, 0, 4) gives 25.
     */
    public int distanceSq(int x, int y, int z) {
        int dx = x - this.x;
        int dy = y - this.y;
        int dz = z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Measured to the inside point at (x + insideDirectionX, y, z + insideDirectionZ), not to the
     * door.
     */
    public int distanceSqToInside(int x, int y, int z) {
        int dx = x - this.x - this.insideDirectionX;
        int dy = y - this.y;
        int dz = z - this.z - this.insideDirectionZ;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Together with getY and getInsideZ, this gives the same inside point that distanceSqToInside
     * measures to.
     */
    public int getInsideX() {
        return this.x + this.insideDirectionX;
    }

    public int getY() {
        return this.y;
    }

    public int getInsideZ() {
        return this.z + this.insideDirectionZ;
    }

    /**
     * Dot product of the offset with (insideDirectionX, insideDirectionZ); zero counts as facing.
     * With direction (1,0), a point at x - 1 gives -1.
     */
    public boolean isFacing(int x, int z) {
        int dx = x - this.x;
        int dz = z - this.z;
        // Only x and z count, so height never changes the answer.
        return dx * this.insideDirectionX + dz * this.insideDirectionZ >= 0;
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
