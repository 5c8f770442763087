package unnamed;

/** Stand-in for the host game's ChunkCoordIntPair. */
public class ChunkCoordIntPair {
    public final int chunkX, chunkZ;

    public ChunkCoordIntPair(int chunkX, int chunkZ) { this.chunkX = chunkX; this.chunkZ = chunkZ; }

    @Override public boolean equals(Object o) {
        return o instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) o).chunkX == chunkX && ((ChunkCoordIntPair) o).chunkZ == chunkZ;
    }
    @Override public int hashCode() { return chunkX * 31 + chunkZ; }
    @Override public String toString() { return "[" + chunkX + ", " + chunkZ + "]"; }
}
