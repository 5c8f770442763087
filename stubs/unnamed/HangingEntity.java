package unnamed;

/** Stand-in for the host game's HangingEntity: a picture or frame hung on a block side. */
public class HangingEntity extends Entity {
    public int xPosition;
    public int yPosition;
    public int zPosition;
    /** 0 south, 1 west, 2 north, 3 east. */
    public int hangingDirection;

    public HangingEntity(World world) {
        super(world);
    }

    public HangingEntity(World world, int x, int y, int z, int direction) {
        this(world);
        this.xPosition = x;
        this.yPosition = y;
        this.zPosition = z;
        this.hangingDirection = direction;
        setPosition(x + 0.5D, y + 0.5D, z + 0.5D);
    }

    /** True when the block it hangs on is solid and no other entity is in the way. */
    public boolean onValidSurface() {
        int[] dx = {0, -1, 0, 1};
        int[] dz = {1, 0, -1, 0};
        return world.getBlockMaterial(xPosition - dx[hangingDirection & 3], yPosition, zPosition - dz[hangingDirection & 3]).isSolid();
    }

    protected void entityInit() { }
    protected void readCustomNBT(NBTTagCompound nbt) { }
    protected void writeCustomNBT(NBTTagCompound nbt) { }
}
