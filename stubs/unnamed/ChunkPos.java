package unnamed;

/** Stand-in for the host game's ChunkPos. */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos && ((ChunkPos) o).x == x && ((ChunkPos) o).z == z; }
    @Override public int hashCode() { return 31 * x + z; }
}
