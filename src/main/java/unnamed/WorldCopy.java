/*
 * ServerWorld that shares map storage and scoreboard with another world and wraps that world's
 * info in DerivedWorldInfo, with its own tickWorld doing nothing.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class WorldCopy extends ServerWorld
{

	public WorldCopy(MinecraftServer server, SaveHandler saveLoader, String worldName, int dimension, WorldSettings settings, ServerWorld oldWorld, ChunkProvider chunkProvider, Profiler profiler)
	{
		super(server, saveLoader, worldName, dimension, settings, chunkProvider, profiler);
		mapStorage = oldWorld.mapStorage;
		scoreboard = oldWorld.getScoreboard();
		worldInfo = new DerivedWorldInfo(oldWorld.getWorldInfo());
	}
	
	@Override
	protected void tickWorld() {}

}
