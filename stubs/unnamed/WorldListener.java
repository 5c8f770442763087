/*
 * Receives World's block, sound, particle, level-event and entity callbacks; every method defaults
 * to doing nothing.
 */
package unnamed;

/** Stand-in for the host game's WorldListener. */
public interface WorldListener {
    default void spawnParticle(String particle, double x, double y, double z, double velX, double velY, double velZ) { }
    default void entityAdded(Entity entity) { }
    default void entityRemoved(Entity entity) { }
    default void playSound(String soundName, double x, double y, double z, float volume, float pitch) { }
    default void playSoundFrom(EntityPlayer player, String soundName, double x, double y, double z, float volume, float pitch) { }
    default void levelEvent(int x1, int y1, int z1, int x2, int y2, int z2) { }
    default void blockUpdate(int x, int y, int z) { }
    default void blockBreakProgress(int x, int y, int z) { }
    default void playSoundEvent(String soundName, int x, int y, int z) { }
    default void playLevelEventAt(EntityPlayer player, int type, int x, int y, int z, int data) { }
    default void broadcastLevelEvent(int type, int x, int y, int z, int data) { }
    default void sendToNearbyPlayers(int except, int x, int y, int z, int data) { }
}
