package unnamed;

/** Stand-in for the host game's ChunkCache. */
public class ChunkCache implements BlockAccess {
    private final World world;
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    /** A view of the world's blocks between the two corners (inclusive); padding is the margin added round the chunk. */
    public ChunkCache(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int padding) {
        this.world = world;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Reads go straight to the world and ignore the range and padding, unlike the game's cache of
     * captured chunks.
     */
    public int getBlockId(int x, int y, int z) { return world.getBlockId(x, y, z); }
    public int getBlockMetadata(int x, int y, int z) { return world.getBlockMetadata(x, y, z); }
    public Material getBlockMaterial(int x, int y, int z) { return world.getBlockMaterial(x, y, z); }
    public TileEntity getTileEntity(int x, int y, int z) { return world.getTileEntity(x, y, z); }
    public boolean isAirBlock(int x, int y, int z) { return world.isAirBlock(x, y, z); }
    public float getLightBrightness(int x, int y, int z, int minLight) { return world.getLightBrightness(x, y, z, minLight); }
    public int getSavedLightValue(int x, int y, int z, int minLight) { return world.getSavedLightValue(x, y, z, minLight); }
    public boolean isSoulSandAt(int x, int y, int z) { return world.isSoulSandAt(x, y, z); }

    /** True when every block in the range is air. */
    public boolean isEmpty() {
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (world.getBlockId(x, y, z) != 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
