package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each chunk in players' view squares to a ChunkWatcher, creating watchers on demand.
 */
public class ChunkManager {

	/** Reference to the world this manager serves. */
    final ServerWorld world;
    /** players in the current instance */
    private final List players = new ArrayList();
    /** the hash map containing all the chunks to be managed */
    final LongHashMap chunkMap = new LongHashMap();
    /** watchers that have queued block changes to send */
    final List dirtyWatchers = new ArrayList();
    /** view radius of player managers, affects maximum number of chunks to load */
    private final int viewRadius;
    /** order to check X, Z coordinates, always either (1,0), (0,1), (-1,0) or (0, -1) */
    private final int[][] directions = {
    		{1, 0},
        	{0, 1},
        	{-1, 0},
        	{0, -1}
    };

    public ChunkManager(ServerWorld world, int viewRadius) {
        // The view radius must be between 3 and 15 inclusive.
        if (viewRadius > 15) {
            throw new IllegalArgumentException("Too big view radius!");
        }
        if (viewRadius < 3) {
            throw new IllegalArgumentException("Too small view radius!");
        }
        this.viewRadius = viewRadius;
        this.world = world;
    }
    
    public ServerWorld getWorld() {
    	return world;
    }

    /** sends the queued changes of all dirty watchers; unloads all chunks when no players are left */
    public void flushWatchers() {
        for (int i = 0; i < dirtyWatchers.size(); i++) {
            ((ChunkWatcher)dirtyWatchers.get(i)).flushChanges();
        }

        // Cleared after the loop because each flush empties its watcher. The next change re-adds
        // the watcher.
        dirtyWatchers.clear();

        if (players.isEmpty() && !world.provider.canRespawnHere()) {
            world.chunkProvider.unloadAllChunks();
        }
    }

    /** gets or lazily creates the player manager */
    private ChunkWatcher getOrCreateWatcher(int chunkX, int chunkZ, boolean shouldCreate) {
        // Key packing for chunkMap. Chunk (1, -1) gives 0x80000000 | 0x7FFFFFFE << 32.
        long key = chunkX + 2147483647L | chunkZ + 2147483647L << 32;
        ChunkWatcher watcher = (ChunkWatcher)chunkMap.get(key);

        if (watcher == null && shouldCreate) {
            watcher = new ChunkWatcher(this, chunkX, chunkZ);
            chunkMap.put(key, watcher);
        }

        return watcher;
    }

    /** converts a chunk count to a block count, less one chunk. */
    public static int chunkToBlockMin(int value) {
        // For example, 3 chunks gives 32 blocks.
        return value * 16 - 16;
    }

    /**
     * queues the block x, y, z for sending in the watcher of its chunk,
     * if that chunk is watched
     */
    public void blockChanged(int x, int y, int z) {
        // Only chunks that already have a watcher queue the change; others are ignored. x & 0xf
        // gives 15 for x = -1, which lies in chunk -1.
        ChunkWatcher watcher = getOrCreateWatcher(x >> 4, z >> 4, false);

        if (watcher != null) {
            watcher.blockChanged(x & 0xf, y, z & 0xf);
        }
    }


    /**
     * Adds a player to the watchers of all chunks in view radius. Throws if the
     * player already is in one of them
     */
    public void addPlayer(ServerPlayer player) {
        int chunkX = (int)player.posX >> 4;
        int chunkZ = (int)player.posZ >> 4;
        // The position at which the view square was built. removePlayer and updatePlayerPosition
        // use it to find the old square.
        player.managedPosX = player.posX;
        player.managedPosZ = player.posZ;

        for (int x = chunkX - viewRadius; x <= chunkX + viewRadius; x++) {
            for (int z = chunkZ - viewRadius; z <= chunkZ + viewRadius; z++) {
                getOrCreateWatcher(x, z, true).addPlayer(player);
            }
        }

        players.add(player);
        updateWatchedChunks(player);
    }

    /** Reorders the player's pending chunks in a spiral outward from the player's chunk. */
    public void updateWatchedChunks(ServerPlayer player) {
        // Copied before clearing, so only chunks that were already pending are re-added, in the
        // new order.
        List sendChunks = new ArrayList(player.pendingChunks);
        int directionIndex = 0;
        final int max = viewRadius;
        int playerX = (int)player.posX >> 4;
        int playerZ = (int)player.posZ >> 4;
        int centeredX = 0;
        int centeredZ = 0;
        ChunkPos currentChunk = getOrCreateWatcher(playerX, playerZ, true).chunkPos;
        player.pendingChunks.clear();

        if (sendChunks.contains(currentChunk)) {
            player.pendingChunks.add(currentChunk);
        }
        
        // Spiral outward from the centre with side lengths 1,1,2,2,...,2r,2r, then a final side of
        // 2r. For r = 3 that is 48 steps plus the centre: the whole 7x7 square.
        for (int sideLength = 1; sideLength <= max * 2; sideLength++) {
        	//sideLength is the current side length
        	//each side length is done twice
            for (int k = 0; k < 2; k++) {
                int[] direction = directions[directionIndex++ % 4];

                for (int l = 0; l < sideLength; l++) {
                    centeredX += direction[0];
                    centeredZ += direction[1];
                    currentChunk = getOrCreateWatcher(playerX + centeredX, playerZ + centeredZ, true).chunkPos;

                    if (sendChunks.contains(currentChunk)) {
                        player.pendingChunks.add(currentChunk);
                    }
                }
            }
        }
        
        //final side that completes the square
        directionIndex %= 4;

        // directionIndex continues from the spiral, so the last side keeps turning the same
        // way.
        for (int j = 0; j < max * 2; j++) {
            centeredX += directions[directionIndex][0];
            centeredZ += directions[directionIndex][1];
            currentChunk = getOrCreateWatcher(playerX + centeredX, playerZ + centeredZ, true).chunkPos;

            if (sendChunks.contains(currentChunk)) {
                player.pendingChunks.add(currentChunk);
            }
        }
    }

    /** Removes a player from this PlayerManager. */
    public void removePlayer(ServerPlayer player) {
        // Uses the managed position, not the current one, because that is the square the player
        // was added to.
        int chunkX = (int)player.managedPosX >> 4;
        int chunkZ = (int)player.managedPosZ >> 4;

        for (int x = chunkX - viewRadius; x <= chunkX + viewRadius; x++) {
            for (int z = chunkZ - viewRadius; z <= chunkZ + viewRadius; z++) {
                ChunkWatcher watcher = getOrCreateWatcher(x, z, false);

                if (watcher != null) {
                    watcher.removePlayer(player);
                }
            }
        }

        players.remove(player);
    }

    /** Returns whether the two positions lie within radius of each other on both axes. */
    private boolean isInRange(int x1, int z1, int x2, int z2, int radius) {
        int dx = x1 - x2;
        int dz = z1 - z2;

        if (dx < -radius || dx > radius) {
            return false;
        }

        if (dz < -radius || dz > radius) {
            return false;
        }

        return true;
    }

    /** Update which chunks are being managed. */
    public void updatePlayerPosition(ServerPlayer player) {
        final int chunkX = (int)player.posX >> 4;
        final int chunkZ = (int)player.posZ >> 4;

        final double dx = player.managedPosX - player.posX;
        final double dz = player.managedPosZ - player.posZ;
        final double distSq = dx * dx + dz * dz;

        // Nothing is rechecked until the player has moved 8 blocks (64 = 8 squared) from the
        // managed position.
        if (distSq < 64.0) {
            return;
        }

        final int oldChunkX = (int)player.managedPosX >> 4;
        final int oldChunkZ = (int)player.managedPosZ >> 4;
        final int radius = viewRadius;
        final int diffX = chunkX - oldChunkX;
        final int diffZ = chunkZ - oldChunkZ;

        if (diffX == 0 && diffZ == 0) {
            return;
        }

        for (int x = chunkX - radius; x <= chunkX + radius; x++) {
            for (int z = chunkZ - radius; z <= chunkZ + radius; z++) {
                // The chunk is in the new square but not the old one.
                if (!isInRange(x, z, oldChunkX, oldChunkZ, radius)) {
                    getOrCreateWatcher(x, z, true).addPlayer(player);
                }

                // The mirrored chunk x - diffX, z - diffZ walks the old square. It is removed when
                // it lies outside the new square.
                if (!isInRange(x - diffX, z - diffZ, chunkX, chunkZ, radius)) {
                    ChunkWatcher oldWatcher = getOrCreateWatcher(x - diffX, z - diffZ, false);

                    if (oldWatcher != null) {
                        oldWatcher.removePlayer(player);
                    }
                }
            }
        }

        updateWatchedChunks(player);

        // Updated only after a chunk-crossing move, so smaller moves keep measuring from the old
        // point.
        player.managedPosX = player.posX;
        player.managedPosZ = player.posZ;
    }

    public boolean isWatchingChunk(ServerPlayer player, int chunkX, int chunkZ) {
        ChunkWatcher watcher = getOrCreateWatcher(chunkX, chunkZ, false);
        // A chunk counts as watched only once it has left the player's pending list.
        return watcher == null ? false : watcher.players.contains(player) && !player.pendingChunks.contains(watcher.chunkPos);
    }
}
