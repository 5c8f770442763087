package unnamed;

/** Stand-in for the host game's FallingBlockEntity (the falling sand or gravel entity). */
public class FallingBlockEntity extends Entity {
    public int blockId;
    public int metadata;
    public int fallTime;

    public FallingBlockEntity(World world, double x, double y, double z, int blockId, int metadata) {
        super(world);
        this.blockId = blockId;
        this.metadata = metadata;
        setPosition(x, y, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
        setSize(0.98F, 0.98F);
        yOffset = height / 2.0F;
    }

    /** Falls with gravity; on landing it becomes its block again where there is room. */
    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (++fallTime == 1 && !world.isRemote) {
            // The block it started from becomes air as the entity takes its place.
            int bx = MathHelper.floor(posX), by = MathHelper.floor(posY), bz = MathHelper.floor(posZ);
            if (world.getBlockId(bx, by, bz) == blockId) world.setBlockToAir(bx, by, bz);
        }
        motionY -= 0.04D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.98D;
        motionY *= 0.98D;
        motionZ *= 0.98D;
        if (world.isRemote) return;
        int x = MathHelper.floor(posX), y = MathHelper.floor(posY), z = MathHelper.floor(posZ);
        if (onGround) {
            setDead();
            // Where the block cannot go, the real entity drops it as an item; here it just
            // vanishes.
            if (GravityBlock.canFallThrough(world, x, y, z)) world.setBlock(x, y, z, blockId, metadata, 3);
        } else if (posY < -64.0D) {
            setDead();
        }
    }

    protected void entityInit() { }
    protected void readCustomNBT(NBTTagCompound nbt) { }
    protected void writeCustomNBT(NBTTagCompound nbt) { }
}
