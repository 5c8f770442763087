package unnamed;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's ServerWorld. */
public class ServerWorld extends World {
    public final MinecraftServer server;
    public final SaveHandler saveHandler;
    protected final ChunkManager chunkManager;
    protected final EntityTracker entityTracker = new EntityTracker();
    private final PlayerManager playerManager = new PlayerManager(this);

    public ServerWorld(MinecraftServer server, SaveHandler saveHandler, String worldName, int dimension, WorldSettings settings, ChunkProvider chunkProvider, Profiler profiler) {
        this.server = server;
        this.saveHandler = saveHandler;
        this.provider.dimensionId = dimension;
        this.worldInfo.worldName = worldName;
        this.worldInfo.gameType = settings.gameType;
        this.worldInfo.hardcore = settings.hardcore;
        if (chunkProvider != null) this.chunkProvider = chunkProvider;
        if (profiler != null) this.profiler = profiler;
        this.chunkManager = new ChunkManager(this, 10);
    }

    public ChunkManager getChunkManager() { return chunkManager; }
    public EntityTracker getEntityTracker() { return entityTracker; }
    public MinecraftServer getMinecraftServer() { return server; }
    public PlayerManager getPlayerManager() { return playerManager; }
    public BlockPos getEntrancePoint() { return getSpawnPoint(); }
    /** Saving is not needed: the world lives in memory. */
    public void flush() {}

    /** One world tick: the entities' updates. */
    protected void tickWorld() { tick(); }
}
