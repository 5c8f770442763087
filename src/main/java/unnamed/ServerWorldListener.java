/*
 * Turns world events into network traffic for one ServerWorld. Entity additions and removals go to
 * the world's entity tracker. Block updates are queued through ChunkManager.blockChanged and sent
 * when its watchers flush. Sounds and level events are sent through the server's player list to
 * players near the position. The particle, break-progress and sound-event callbacks do nothing.
 */
package unnamed;

import java.util.List;

public class ServerWorldListener implements WorldListener
{
    /** Reference to the MinecraftServer object. */
    private net.minecraft.server.MinecraftServer server;

    /** The world this listener belongs to. */
    private ServerWorld world;

    public ServerWorldListener(net.minecraft.server.MinecraftServer server, ServerWorld world)
    {
        this.server = server;
        this.world = world;
    }

    public void spawnParticle(String particle, double x, double y, double z, double velX, double velY, double velZ)
    {
    }

    public void entityAdded(Entity entity)
    {
        world.getEntityTracker().trackEntity(entity);
    }

    public void entityRemoved(Entity entity)
    {
        world.getEntityTracker().untrackEntity(entity);
    }

    public void playSound(String soundName, double x, double y, double z, float volume, float pitch)
    {
        // Hearing range is 16 blocks, or 16 times the volume when the volume exceeds 1, e.g.
        // volume 2.5 gives 40.
        server.getPlayerList().sendToAllNear(x, y, z, volume > 1.0F ? (double)(16.0F * volume) : 16.0, world.provider.dimensionId, new SoundEffectPacket(soundName, x, y, z, volume, pitch));
    }

    public void playSoundFrom(EntityPlayer player, String soundName, double x, double y, double z, float volume, float pitch)
    {
        // Same range rule as playSound, but the given player is left out, for example because it
        // produced the sound itself.
        server.getPlayerList().sendToAllNearExcept(player, x, y, z, volume > 1.0F ? (double)(16.0F * volume) : 16.0, world.provider.dimensionId, new SoundEffectPacket(soundName, x, y, z, volume, pitch));
    }

    public void levelEvent(int x1, int y1, int z1, int x2, int y2, int z2)
    {
    }

    public void blockUpdate(int x, int y, int z)
    {
        world.getChunkManager().blockChanged(x, y, z);
    }

    public void blockBreakProgress(int x, int y, int z)
    {
    }

    public void playSoundEvent(String soundName, int x, int y, int z)
    {
    }

    public void playLevelEventAt(EntityPlayer player, int type, int x, int y, int z, int data)
    {
        // Uses a fixed 64-block range, and the source player is excluded.
        server.getPlayerList().sendToAllNearExcept(player, x, y, z, 64.0, world.provider.dimensionId, new LevelEventPacket(type, x, y, z, data, false));
    }

    public void broadcastLevelEvent(int type, int x, int y, int z, int data)
    {
        // Goes to every player via sendToAll, with no distance or dimension filter here.
        server.getPlayerList().sendToAll(new LevelEventPacket(type, x, y, z, data, true));
    }

    public void sendToNearbyPlayers(int except, int x, int y, int z, int data)
    {
        for (ServerPlayer player : (List<ServerPlayer>)server.getPlayerList().players)
        {
            // except is matched against entity ids, so the entity named by it is skipped and also
            // becomes the packet's first argument.
            if (player != null && player.world == this.world && player.entityId != except)
            {
                double dx = (double)x - player.posX;
                double dy = (double)y - player.posY;
                double dz = (double)z - player.posZ;

                // Squared distance below 1024 means closer than 32 blocks in 3D.
                if (dx * dx + dy * dy + dz * dz < 1024.0D)
                {
                    player.connection.sendPacket(new BlockDestroyPacket(except, x, y, z, data));
                }
            }
        }
    }

}
