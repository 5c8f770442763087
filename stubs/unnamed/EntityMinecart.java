package unnamed;

/** Stand-in for the host game's EntityMinecart: a cart that rolls on with its motion and slows down. */
public abstract class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
        setSize(0.98F, 0.7F);
        yOffset = height / 2.0F;
    }

    public EntityMinecart(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y + yOffset, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    /** 0 rideable, 1 chest, 2 furnace, 3 TNT, 4 command block, 5 hopper. */
    public abstract int getMinecartType();

    /** Block drawn inside the cart, or null. */
    public Block getDisplayTile() { return null; }
    public int getDisplayTileOffset() { return 6; }

    /** Called when the cart passes an activator rail at x, y, z. */
    public void onRedstoneUpdate(int x, int y, int z, boolean powered) {}

    /** Drops what the cart holds; a plain cart drops nothing here. */
    public void dropItemsOnDeath(DamageSource damageSource) {}

    @Override
    public boolean attackEntityFrom(DamageSource source, int damage) {
        if (world.isRemote || isDead) return true;
        setDead();
        dropItemsOnDeath(source);
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        motionY -= 0.04D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.96D;
        motionY *= 0.98D;
        motionZ *= 0.96D;
        if (onGround) motionY = 0.0D;
    }

    @Override
    public boolean canBeCollidedWith() { return !isDead; }

    @Override
    protected void entityInit() {}
    @Override
    protected void readCustomNBT(NBTTagCompound tag) {}
    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
