package unnamed;

import java.util.List;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's WorldServer. */
public class WorldServer extends World {
    private final MinecraftServer server;
    private final PlayerManager playerManager = new PlayerManager(this);

    public WorldServer(MinecraftServer server) { this.server = server; }

    public MinecraftServer getMinecraftServer() { return server; }
    public PlayerManager getPlayerManager() { return playerManager; }
    public BlockPos getEntrancePoint() { return getSpawnPoint(); }
    public List getTileEntitiesInArea(int x0, int y0, int z0, int x1, int y1, int z1) { return getTileEntitiesIn(x0, y0, z0, x1, y1, z1); }
    /** Saving is not needed: the world lives in memory. */
    public void flush() {}
}
