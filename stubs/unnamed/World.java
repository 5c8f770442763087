/*
 * Map-backed world: block ids, metadata and tile entities sit in hash maps keyed by the packed
 * position from key, every chunk counts as loaded, and block, sound and entity events go straight
 * to the listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Stand-in for the host game's World. */
public class World implements BlockAccess {
    /** Block ids, metadata and tile entities by packed position; a missing key is air. */
    protected final Map<Long, Integer> blockIds = new HashMap<>();
    protected final Map<Long, Integer> blockMeta = new HashMap<>();
    protected final Map<Long, TileEntity> tileEntities = new HashMap<>();
    public List loadedEntityList = new ArrayList();
    public List playerEntities = new ArrayList();
    public List<WorldListener> worldListeners = new ArrayList<>();
    public boolean isRemote;
    public int difficulty = 1;
    public Random rand = new Random();
    public Profiler profiler = new Profiler();
    public WorldProvider provider = new WorldProvider();
    public WorldInfo worldInfo = new WorldInfo();
    public VillageCollection villageCollection;
    /** Spawns golems at night by a village with a player near; ticked after the entities. */
    public final VillageGolemSpawner golemSpawner = new VillageGolemSpawner(this);
    public Object mapStorage;
    public Scoreboard scoreboard = new Scoreboard();
    public ChunkProvider chunkProvider = new ChunkProvider();
    protected final GameRules gameRules = new GameRules();
    protected final Vec3Pool vec3Pool = new Vec3Pool();
    protected ChunkLoadQueue chunkLoadQueue;
    protected BlockPos spawnPoint = new BlockPos(0, 64, 0);
    public long worldTime;
    protected final List<long[]> scheduledUpdates = new ArrayList<>();

    public World() {
        villageCollection = new VillageCollection(this);
    }

    public static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    // blocks
    public int getBlockId(int x, int y, int z) {
        Integer id = blockIds.get(key(x, y, z));
        return id == null ? 0 : id;
    }
    public int getBlockMetadata(int x, int y, int z) {
        Integer m = blockMeta.get(key(x, y, z));
        return m == null ? 0 : m;
    }
    public Block getBlock(int x, int y, int z) { return Block.blocksList[getBlockId(x, y, z)]; }
    public Material getBlockMaterial(int x, int y, int z) {
        Block b = getBlock(x, y, z);
        return b == null ? Material.air : b.material;
    }
    public boolean isAirBlock(int x, int y, int z) { return getBlockId(x, y, z) == 0; }
    /**
     * Always true here, as is checkChunksExist; in the host game both answer false for unloaded
     * chunks or heights outside the world.
     */
    public boolean blockExists(int x, int y, int z) { return true; }
    public boolean checkChunksExist(int x0, int y0, int z0, int x1, int y1, int z1) { return true; }
    public boolean isEmpty() { return blockIds.isEmpty(); }

    /**
     * Sets id and metadata. The replaced block gets breakBlock, the new one onBlockAdded; flag 1
     * tells the neighbours (onNeighborChanged), flag 2 the listeners.
     */
    public boolean setBlock(int x, int y, int z, int id, int meta, int flags) {
        // Returns true on every call, even when nothing changes, whereas the host game's setBlock
        // returns false for out-of-range heights or an unchanged block.
        long k = key(x, y, z);
        int old = getBlockId(x, y, z);
        int oldMeta = getBlockMetadata(x, y, z);
        if (id == 0) { blockIds.remove(k); blockMeta.remove(k); }
        else { blockIds.put(k, id); blockMeta.put(k, meta); }
        if (old != id) {
            Block oldBlock = Block.blocksList[old];
            if (oldBlock != null) {
                oldBlock.breakBlock(this, x, y, z, old, oldMeta);
                TileEntity te = tileEntities.remove(k);
                if (te != null) te.invalidate();
            }
            Block b = Block.blocksList[id];
            if (b != null) b.onBlockAdded(this, x, y, z);
        }
        if ((flags & 2) != 0) markBlockForUpdate(x, y, z);
        if ((flags & 1) != 0) notifyBlocksOfNeighborChange(x, y, z, id);
        return true;
    }
    public boolean setBlock(int x, int y, int z, int id) { return setBlock(x, y, z, id, 0, 3); }
    public boolean setBlockToAir(int x, int y, int z) { return setBlock(x, y, z, 0, 0, 3); }
    public boolean setBlockMetadataWithNotify(int x, int y, int z, int meta, int flags) {
        // Writes and notifies even when the metadata is unchanged; the host game returns false and
        // does nothing in that case.
        if (isAirBlock(x, y, z)) return false;
        blockMeta.put(key(x, y, z), meta);
        if ((flags & 2) != 0) markBlockForUpdate(x, y, z);
        if ((flags & 1) != 0) notifyBlocksOfNeighborChange(x, y, z, getBlockId(x, y, z));
        return true;
    }
    public boolean destroyBlock(int x, int y, int z, boolean drop) {
        int id = getBlockId(x, y, z);
        if (id == 0) return false;
        int meta = getBlockMetadata(x, y, z);
        if (drop && Block.blocksList[id] != null) Block.blocksList[id].dropBlockAsItem(this, x, y, z, meta, 0);
        return setBlockToAir(x, y, z);
    }
    public void markBlockForUpdate(int x, int y, int z) {
        for (WorldListener l : worldListeners) l.blockUpdate(x, y, z);
    }
    public void addWorldListener(WorldListener l) { worldListeners.add(l); }
    /** Runs the block's randomTick (the first commit's name for the update tick) after delay ticks. */
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
        scheduledUpdates.add(new long[] {x, y, z, id, worldTime + delay});
    }
    protected void tickScheduledUpdates() {
        for (long[] u : new ArrayList<>(scheduledUpdates)) {
            if (u[4] > worldTime) continue;
            scheduledUpdates.remove(u);
            int x = (int) u[0], y = (int) u[1], z = (int) u[2];
            Block b = getBlock(x, y, z);
            if (b != null && b.blockId == u[3]) b.randomTick(this, x, y, z, rand);
        }
    }
    public boolean canMineBlock(EntityPlayer player, int x, int y, int z) { return true; }
    /** True when a neighbouring block gives redstone power into this one. */
    public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            int nx = x + EnumFacing.offsetX[side], ny = y + EnumFacing.offsetY[side], nz = z + EnumFacing.offsetZ[side];
            Block b = getBlock(nx, ny, nz);
            // Counts only weak power from the six direct neighbours; the host game also counts
            // strong power passed through a solid neighbouring block.
            if (b != null && b.canProvidePower() && b.getWeakPower(this, nx, ny, nz, EnumFacing.opposite[side]) > 0) return true;
        }
        return false;
    }
    public boolean shouldKeepBlock(int x, int y, int z) { return false; }

    public boolean isBlockOpaqueCube(int x, int y, int z) {
        Block b = getBlock(x, y, z);
        return b != null && b.isOpaqueCube();
    }
    public boolean isBlockNormalCube(int x, int y, int z) {
        Block b = getBlock(x, y, z);
        return b != null && b.material.isOpaque() && b.isFullCube();
    }
    public boolean isBlockSolidAt(int x, int y, int z) { return getBlockMaterial(x, y, z).isSolid(); }
    public boolean isSoulSandAt(int x, int y, int z) { return getBlockId(x, y, z) == Block.soulSandBlock.blockId; }
    public int getTopSolidOrLiquidBlock(int x, int z) {
        for (int y = 255; y > 0; y--) {
            Material m = getBlockMaterial(x, y, z);
            if (m.blocksMovement() || m.isLiquid()) return y + 1;
        }
        return 0;
    }

    // light: a plain world is fully lit
    public int getBlockLightValue(int x, int y, int z) { return 15; }
    public float getLightBrightness(int x, int y, int z) { return 1.0F; }
    public float getLightBrightness(int x, int y, int z, int minLight) { return 1.0F; }
    public int getSavedLightValue(int x, int y, int z, int minLight) { return 15 << 20 | 15 << 4; }
    public int getLightBrightnessForSkyBlocks(int x, int y, int z, int minLight) { return getSavedLightValue(x, y, z, minLight); }
    public float getCelestialAngle(float partialTicks) { return 0.0F; }
    /**
     * Fixed answers: always day and never rain, where the host game derives both from world time
     * and weather.
     */
    public boolean isDaytime() { return true; }
    public boolean isRaining() { return false; }

    // tile entities
    public TileEntity getTileEntity(int x, int y, int z) { return tileEntities.get(key(x, y, z)); }
    public boolean hasTileEntity(int x, int y, int z) { return tileEntities.containsKey(key(x, y, z)); }
    public void setTileEntity(int x, int y, int z, TileEntity te) {
        te.worldObj = this; te.xCoord = x; te.yCoord = y; te.zCoord = z;
        te.validate();
        tileEntities.put(key(x, y, z), te);
        te.onLoad();
    }
    public void removeTileEntity(int x, int y, int z) { tileEntities.remove(key(x, y, z)); }
    public List getTileEntitiesInArea(int x0, int y0, int z0, int x1, int y1, int z1) {
        List list = new ArrayList();
        for (TileEntity te : tileEntities.values())
            if (te.xCoord >= x0 && te.xCoord < x1 && te.yCoord >= y0 && te.yCoord < y1 && te.zCoord >= z0 && te.zCoord < z1) list.add(te);
        return list;
    }

    // entities
    public boolean spawnEntityInWorld(Entity entity) {
        // Adds every entity and returns true, where the host game refuses entities whose chunk is
        // not loaded.
        if (entity instanceof EntityPlayer) playerEntities.add(entity);
        loadedEntityList.add(entity);
        for (WorldListener l : worldListeners) l.entityAdded(entity);
        return true;
    }
    public void removeEntity(Entity entity) {
        // Takes the entity out of both lists at once; the host game only marks it dead here and
        // drops it from the loaded list on its next tick.
        entity.setDead();
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
        for (WorldListener l : worldListeners) l.entityRemoved(entity);
    }
    public List getEntitiesWithinAABB(Class type, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : loadedEntityList) {
            Entity e = (Entity) o;
            if (type.isInstance(e) && e.boundingBox.intersectsWith(box)) list.add(e);
        }
        return list;
    }
    public EntityPlayer getClosestPlayerToEntity(Entity entity, double range) {
        EntityPlayer best = null;
        double bestSq = -1;
        for (Object o : playerEntities) {
            EntityPlayer p = (EntityPlayer) o;
            double d = p.getDistanceSqToEntity(entity);
            if ((range < 0 || d < range * range) && (bestSq < 0 || d < bestSq)) { best = p; bestSq = d; }
        }
        return best;
    }
    public void setEntityState(Entity entity, byte state) { }
    public void updateAllPlayersSleepingFlag() { }

    /** Runs the due block updates and the tile entities, then calls each loaded entity's update and drops dead ones, then ticks the villages and the golem spawner. */
    public void tick() {
        worldTime++;
        tickScheduledUpdates();
        for (TileEntity te : new ArrayList<>(tileEntities.values())) if (!te.isInvalid()) te.update();
        for (Object o : new ArrayList(loadedEntityList)) {
            Entity e = (Entity) o;
            if (!e.isDead) e.onUpdate();
            if (e.isDead) { loadedEntityList.remove(e); playerEntities.remove(e); }
        }
        villageCollection.tick();
        golemSpawner.update();
    }

    // collision
    public List getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
        List list = getCubes(box);
        for (Object o : loadedEntityList) {
            AxisAlignedBB solid = ((Entity) o).getCollisionBoundingBox();
            if (o != entity && solid != null && solid.intersectsWith(box)) list.add(solid);
        }
        return list;
    }
    public List getCubes(AxisAlignedBB box) {
        List list = new ArrayList();
        int x0 = (int) Math.floor(box.minX), x1 = (int) Math.floor(box.maxX + 1.0D);
        int y0 = (int) Math.floor(box.minY), y1 = (int) Math.floor(box.maxY + 1.0D);
        int z0 = (int) Math.floor(box.minZ), z1 = (int) Math.floor(box.maxZ + 1.0D);
        for (int x = x0; x < x1; x++)
            for (int z = z0; z < z1; z++)
                for (int y = y0 - 1; y < y1; y++) {
                    Block b = getBlock(x, y, z);
                    if (b != null) b.addCollisionBoxesToList(this, x, y, z, box, list, null);
                }
        return list;
    }
    public boolean isAnyLiquid(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.minX); x < (int) Math.floor(box.maxX + 1.0D); x++)
            for (int y = (int) Math.floor(box.minY); y < (int) Math.floor(box.maxY + 1.0D); y++)
                for (int z = (int) Math.floor(box.minZ); z < (int) Math.floor(box.maxZ + 1.0D); z++)
                    if (getBlockMaterial(x, y, z).isLiquid()) return true;
        return false;
    }
    /** Steps through the blocks along the segment and returns the first block hit. */
    public MovingObjectPosition rayTraceBlocks(Vec3 start, Vec3 end, boolean hitLiquids) {
        double len = start.distanceTo(end);
        // Samples about eight points per block of segment length rather than walking each block
        // the segment crosses, as the host game does.
        int steps = (int) Math.ceil(len * 8.0D) + 1;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            int x = (int) Math.floor(start.xCoord + (end.xCoord - start.xCoord) * t);
            int y = (int) Math.floor(start.yCoord + (end.yCoord - start.yCoord) * t);
            int z = (int) Math.floor(start.zCoord + (end.zCoord - start.zCoord) * t);
            Block b = getBlock(x, y, z);
            if (b != null && (hitLiquids || !b.material.isLiquid())) {
                MovingObjectPosition hit = b.rayTrace(this, x, y, z, start, end);
                if (hit != null) return hit;
            }
        }
        return null;
    }
    /**
     * Returns null and changes no blocks; the host game builds the explosion, runs it and returns
     * it.
     */
    public Explosion createExplosion(Entity entity, double x, double y, double z, float strength, boolean smoke) { return null; }

    // sounds and effects go to the listeners
    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
        for (WorldListener l : worldListeners) l.playSound(name, x, y, z, volume, pitch);
    }
    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch, boolean delayed) { playSoundEffect(x, y, z, name, volume, pitch); }
    public void playSoundAtEntity(Entity e, String name, float volume, float pitch) { playSoundEffect(e.posX, e.posY, e.posZ, name, volume, pitch); }
    public void playAuxEffect(int type, int x, int y, int z, int data) {
        for (WorldListener l : worldListeners) l.broadcastLevelEvent(type, x, y, z, data);
    }
    public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) {
        for (WorldListener l : worldListeners) l.spawnParticle(name, x, y, z, vx, vy, vz);
    }

    // world state
    public GameRules getGameRules() { return gameRules; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public WorldInfo getWorldInfo() { return worldInfo; }
    public BlockPos getSpawnPoint() { return spawnPoint; }
    public ChunkProvider getChunkProvider() { return chunkProvider; }
    public ChunkLoadQueue getChunkLoadQueue() { return chunkLoadQueue; }
    /** The vector pool, whose counts the debug screen shows. */
    public Vec3Pool getWorldVec3Pool() { return vec3Pool; }
    public List getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) { List list = getEntitiesWithinAABB(Entity.class, box); list.remove(except); return list; }
    public Entity findNearestEntityWithinAABB(Class type, AxisAlignedBB box, Entity from) { Entity best = null; double bestSq = Double.MAX_VALUE; for (Object o : getEntitiesWithinAABB(type, box)) { Entity e = (Entity) o; double d = from.getDistanceSqToEntity(e); if (e != from && d < bestSq) { best = e; bestSq = d; } } return best; }
    public List getEntitiesOfClass(Class type, AxisAlignedBB box, EntityPredicate filter) { List list = getEntitiesWithinAABB(type, box); list.removeIf(o -> !filter.test((Entity) o)); return list; }
    public boolean isMaterialInBB(AxisAlignedBB box, Material material) { for (int x = MathHelper.floor(box.minX); x < MathHelper.floor(box.maxX + 1.0D); x++) for (int y = MathHelper.floor(box.minY); y < MathHelper.floor(box.maxY + 1.0D); y++) for (int z = MathHelper.floor(box.minZ); z < MathHelper.floor(box.maxZ + 1.0D); z++) if (getBlockMaterial(x, y, z) == material) return true; return false; }

    // time, sky and water
    public long getTotalWorldTime() { return worldTime; }
    public int getHeight() { return 256; }
    public boolean canSeeSky(int x, int y, int z) {
        for (int yy = y; yy < getHeight(); yy++) if (getBlockMaterial(x, yy, z).blocksLight()) return false;
        return true;
    }
    public int getFullBlockLightValue(int x, int y, int z) { return getBlockLightValue(x, y, z); }
    public boolean isWaterBlock(int x, int y, int z) { return getBlockMaterial(x, y, z) == Material.water; }
    /** True when the box touches lava or fire: Entity.moveEntity burns the entity then. */
    public boolean isFireOrLavaInBB(AxisAlignedBB box) {
        if (isMaterialInBB(box, Material.lava)) return true;
        for (int x = MathHelper.floor(box.minX); x < MathHelper.floor(box.maxX + 1.0D); x++)
            for (int y = MathHelper.floor(box.minY); y < MathHelper.floor(box.maxY + 1.0D); y++)
                for (int z = MathHelper.floor(box.minZ); z < MathHelper.floor(box.maxZ + 1.0D); z++)
                    if (getBlockId(x, y, z) == Block.fireBlock.blockId) return true;
        return false;
    }
    /** True when the box touches the material; the plain world applies no current. */
    public boolean handleMaterialAcceleration(AxisAlignedBB box, Material material, Entity entity) { return isMaterialInBB(box, material); }

    /** Hands a block event to the tile entity at the position. */
    public void addBlockEvent(int x, int y, int z, int blockId, int eventId, int param) {
        TileEntity te = getTileEntity(x, y, z);
        if (te != null) te.receiveClientEvent(eventId, param);
    }
    /** Tells the six neighbours that the block at x, y, z changed (Block.onNeighborChanged is that hook). */
    public void notifyBlocksOfNeighborChange(int x, int y, int z, int blockId) {
        for (int side = 0; side < 6; side++) {
            int nx = x + EnumFacing.offsetX[side], ny = y + EnumFacing.offsetY[side], nz = z + EnumFacing.offsetZ[side];
            Block b = getBlock(nx, ny, nz);
            if (b != null) b.onNeighborChanged(this, nx, ny, nz, blockId);
        }
    }
    /**
     * Builds a new Chunk on every call, where the host game returns the provider's loaded chunk.
     */
    public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) { return new Chunk(this, chunkX, chunkZ); }
    public EntityPlayer getPlayerEntityByName(String name) {
        for (Object o : playerEntities) if (((EntityPlayer) o).getPlayerName().equals(name)) return (EntityPlayer) o;
        return null;
    }
}
