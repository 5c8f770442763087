package unnamed;

/** Stand-in for the host game's EntityItem. */
// A dropped stack that falls and can be picked up.
public class EntityItem extends Entity {
    public ItemStack item;
    public int pickupDelay;
    public int age;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        this.item = item;
        setSize(0.25F, 0.25F);
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        rotationYaw = (float) (Math.random() * 360.0D);
        motionX = Math.random() * 0.2D - 0.1D;
        motionY = 0.2D;
        motionZ = Math.random() * 0.2D - 0.1D;
    }

    public ItemStack getEntityItem() { return item; }

    @Override protected void entityInit() {}
    @Override protected boolean canTriggerWalking() { return false; }

    @Override public void onUpdate() {
        super.onUpdate();
        if (pickupDelay > 0) --pickupDelay;
        prevPosX = posX; prevPosY = posY; prevPosZ = posZ;
        motionY -= 0.04D;
        moveEntity(motionX, motionY, motionZ);
        float friction = onGround ? 0.58800006F : 0.98F;
        motionX *= friction;
        motionY *= 0.98D;
        motionZ *= friction;
        if (onGround) motionY *= -0.5D;
        if (++age >= 6000 || item == null || item.stackSize <= 0) setDead();
    }

    /**
     * No pickup sound or item achievements here, unlike the host game.
     */
    @Override public void onCollideWithPlayer(EntityPlayer player) {
        if (world.isRemote || pickupDelay > 0 || item == null) return;
        int count = item.stackSize;
        if (player.inventory.addItemStackToInventory(item)) {
            player.onItemPickup(this, count);
            if (item.stackSize <= 0) setDead();
        }
    }

    @Override protected void readCustomNBT(NBTTagCompound nbt) {
        age = nbt.getShort("Age");
        if (nbt.hasKey("Item")) item = ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("Item"));
    }
    /**
     * Saves age and item only; the host game's item also saves its health.
     */
    @Override protected void writeCustomNBT(NBTTagCompound nbt) {
        nbt.setShort("Age", (short) age);
        if (item != null) nbt.setTag("Item", item.writeToNBT(new NBTTagCompound()));
    }
}
