/*
 * ServerWorld with fixed settings: survival mode, commands enabled, and a seed taken from the hash
 * code of a constant string, widened to long.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class DefaultWorld extends ServerWorld
{
	private static final long SEED = "North Carolina".hashCode();
    public static final WorldSettings SETTINGS = new WorldSettings(SEED, GameType.SURVIVAL, true, false, WorldType.DEFAULT).enableCommands();
	
	public DefaultWorld(MinecraftServer server, SaveHandler saveLoader, String worldName, int dimension, ChunkProvider chunkProvider, Profiler profiler)
	{
		super(server, saveLoader, worldName, dimension, SETTINGS, chunkProvider, profiler);
	}

}
