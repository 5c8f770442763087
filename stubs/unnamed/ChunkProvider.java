package unnamed;

/** Stand-in for the host game's ChunkProvider (the plain world has no chunks to load). */
public class ChunkProvider {
    public void loadChunk(int x, int z) { }
    public void loadChunk(int x, int y, int z) { }
    public void dropChunk(int x, int z) { }
    public void unloadAllChunks() { }
}
