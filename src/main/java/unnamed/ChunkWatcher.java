/*
 * Tracks which players watch one chunk for ChunkManager and buffers block changes inside it until
 * flushChanges sends them. The constructor loads the chunk, addPlayer queues the chunk in the
 * player's pendingChunks, and removePlayer unregisters the watcher once its last player leaves.
 * The first queued change adds the watcher to the manager's dirtyWatchers.
 * ChunkManager.flushWatchers then calls flushChanges and clears that list, so flushChanges must
 * reset changeCount for the next change to register again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ChunkWatcher {

	final List players;
    final ChunkPos chunkPos;
    /**
     * Each entry packs local x, z and y as x << 12 | z << 8 | y, e.g. x=3, z=5, y=70 gives 0x3546;
     * entries with x of 8 or more are negative, which the decoding masks absorb.
     */
    private short[] changedBlocks;
    private int changeCount; // number of queued block changes, at most 64
    private int changedSections; // bit mask of the 16-block sections that changed
    final ChunkManager manager;

    public ChunkWatcher(ChunkManager manager, int x, int z) {
    	this.manager = manager;
        this.players = new ArrayList();
        changedBlocks = new short[64];
        changeCount = 0;
        this.chunkPos = new ChunkPos(x, z);
        manager.getWorld().chunkProvider.loadChunk(x, z);
    }

    public void addPlayer(ServerPlayer player) {
        if (players.contains(player)) {
            // ChunkManager.addPlayer and updatePlayerPosition depend on this to detect a player
            // being added twice.
            throw new IllegalStateException("Failed to add player. " + player + " already is in chunk " + chunkPos.x + ", " + chunkPos.z);
        }
        players.add(player);
        player.pendingChunks.add(chunkPos);
    }

    public void removePlayer(ServerPlayer player) {
        if (!players.contains(player)) {
            return;
        }
        player.connection.sendPacket(new ChunkDataPacket(manager.world.getChunkFromChunkCoords(chunkPos.x, chunkPos.z), true, 0));
        players.remove(player);
        player.pendingChunks.remove(chunkPos);

        if (players.isEmpty()) {
            // Same key formula as ChunkManager.getOrCreateWatcher, so the watcher is removed under
            // the key it was stored with.
            long key = chunkPos.x + 2147483647L | chunkPos.z + 2147483647L << 32;
            manager.chunkMap.remove(key);
            // The watcher sits in dirtyWatchers only while it has queued changes, so this unlinks
            // it before it becomes unreachable.
            if (changeCount > 0) {
            	manager.dirtyWatchers.remove(this);
            }
            manager.getWorld().chunkProvider.dropChunk(chunkPos.x, chunkPos.z);
        }
    }

    public void blockChanged(int x, int y, int z) {
        if (changeCount == 0) {
        	manager.dirtyWatchers.add(this);
        }

        // Marks the 16-high section, e.g. y=70 gives section 4 and sets bit 16, even when the list
        // below is already full.
        changedSections |= 1 << (y >> 4);

        // Once 64 changes are held, further positions are not stored; flushChanges treats a full
        // list as a resend of the changed sections.
        if (changeCount < 64) {
            short packed = (short) (x << 12 | z << 8 | y);

            // Linear duplicate check, so repeated updates to one block take a single slot.
            for (int k = 0; k < changeCount; k++) {
                if (changedBlocks[k] == packed) {
                    return;
                }
            }

            changedBlocks[changeCount++] = packed;
        }
    }

    public void sendPacket(Packet packet) {
        for (int i = 0; i < players.size(); i++) {
            ServerPlayer player = (ServerPlayer) players.get(i);

            // Players still waiting for this chunk are skipped, because they will receive the
            // whole chunk later anyway.
            if (!player.pendingChunks.contains(chunkPos)) {
                player.connection.sendPacket(packet);
            }
        }
    }

    public void flushChanges() {
        if (changeCount == 0) {
            return;
        }

        if (changeCount == 1) {
            // Decodes the packed entry back to world coordinates by adding the chunk origin, chunk
            // index times 16.
            int x = chunkPos.x * 16 + (changedBlocks[0] >> 12 & 0xf);
            int y = changedBlocks[0] & 0xff;
            int z = chunkPos.z * 16 + (changedBlocks[0] >> 8 & 0xf);
            sendPacket(new BlockChangePacket(x, y, z, manager.world));

            if (manager.world.hasTileEntity(x, y, z)) {
                sendBlockEntity(manager.world.getTileEntity(x, y, z));
            }
        }
        else if (changeCount == 64) {
            int minX = chunkPos.x * 16;
            int minZ = chunkPos.z * 16;
            // Resends only the sections flagged in changedSections, then each flagged section's
            // block entities, e.g. section 4 covers y 64 to 80.
            sendPacket(new ChunkDataPacket(manager.world.getChunkFromChunkCoords(chunkPos.x, chunkPos.z), false, changedSections));

            for (int section = 0; section < 16; section++) {
                if ((changedSections & 1 << section) != 0) {
                    int minY = section << 4;
                    List tileEntities = manager.world.getTileEntitiesInArea(minX, minY, minZ, minX + 16, minY + 16, minZ + 16);

                    for (int index = 0; index < tileEntities.size(); index++) {
                        sendBlockEntity((TileEntity)tileEntities.get(index));
                    }
                }
            }
        }
        else {
            sendPacket(new MultiBlockChangePacket(chunkPos.x, chunkPos.z, changedBlocks, changeCount, manager.world));

            for (int i = 0; i < changeCount; i++) {
                int x = chunkPos.x * 16 + (changedBlocks[i] >> 12 & 0xf);
                int y = changedBlocks[i] & 0xff;
                int z = chunkPos.z * 16 + (changedBlocks[i] >> 8 & 0xf);

                if (manager.world.hasTileEntity(x, y, z)) {
                    sendBlockEntity(manager.world.getTileEntity(x, y, z));
                }
            }
        }

        // Clearing both fields lets the next blockChanged re-add this watcher to dirtyWatchers.
        changeCount = 0;
        changedSections = 0;
    }

    private void sendBlockEntity(TileEntity tileEntity) {
        if (tileEntity != null) {
            Packet packet = tileEntity.getDescriptionPacket();

            if (packet != null) {
                sendPacket(packet);
            }
        }
    }

}
