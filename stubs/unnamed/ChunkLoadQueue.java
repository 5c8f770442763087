package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the host game's ChunkLoadQueue. */
// The world keeps all blocks, so it only records requests.
public class ChunkLoadQueue {
    public final Set<ChunkCoordIntPair> queued = new LinkedHashSet<>();

    public void queueChunk(int chunkX, int chunkZ) { queued.add(new ChunkCoordIntPair(chunkX, chunkZ)); }
}
