package unnamed;

/** Stand-in for the host game's TileEntity. */
public class TileEntity {
    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    public Block blockType;
    public int blockMetadata = -1;
    protected boolean invalid;

    public World getWorld() { return worldObj; }
    public boolean hasWorld() { return worldObj != null; }

    public Block getBlockType() {
        if (blockType == null && worldObj != null) blockType = Block.blocksList[worldObj.getBlockId(xCoord, yCoord, zCoord)];
        return blockType;
    }

    public int getBlockMetadata() {
        if (blockMetadata == -1 && worldObj != null) blockMetadata = worldObj.getBlockMetadata(xCoord, yCoord, zCoord);
        return blockMetadata;
    }

    public void update() { }
    public void onLoad() { }
    public void readFromNBT(NBTTagCompound nbt) {
        xCoord = nbt.getInteger("x");
        yCoord = nbt.getInteger("y");
        zCoord = nbt.getInteger("z");
    }
    /**
     * Stores only the coordinates; the host game's version also writes the id its class is
     * registered under.
     */
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.setInteger("x", xCoord);
        nbt.setInteger("y", yCoord);
        nbt.setInteger("z", zCoord);
    }

    /** Marks the tile entity changed (the plain world saves nothing, so nothing to do). */
    public void notifyListeners() { }
    public void updateContainingBlockInfo() { blockType = null; blockMetadata = -1; }
    public boolean receiveClientEvent(int id, int value) { return false; }
    public Packet getDescriptionPacket() { return null; }
    public double getMaxRenderDistanceSquared() { return 4096.0D; }
    public double getDistanceFrom(double x, double y, double z) {
        double dx = xCoord + 0.5D - x, dy = yCoord + 0.5D - y, dz = zCoord + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean isInvalid() { return invalid; }
    public void invalidate() { invalid = true; }
    public void validate() { invalid = false; }
    public void addInfoToCrashReport(CrashReportCategory section) { }
}
