package unnamed;

/** Stand-in for the host game's BlockAccess. */
public interface BlockAccess {
    int getBlockId(int x, int y, int z);
    int getBlockMetadata(int x, int y, int z);
    Material getBlockMaterial(int x, int y, int z);
    TileEntity getTileEntity(int x, int y, int z);
    boolean isAirBlock(int x, int y, int z);
    float getLightBrightness(int x, int y, int z, int minLight);
    int getSavedLightValue(int x, int y, int z, int minLight);
    boolean isEmpty();
    boolean isSoulSandAt(int x, int y, int z);
}
