package unnamed;

/** Stand-in for the host game's EntityXPOrb. */
public class EntityXPOrb extends Entity {
    public int xpValue;
    public int age;

    public EntityXPOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        setSize(0.5F, 0.5F);
        yOffset = height / 2.0F;
        setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    /** The largest orb size not above the amount. */
    public static int getXpSplit(int amount) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int s : sizes) if (amount >= s) return s;
        return 1;
    }

    /** Texture frame 0..10 by orb size. */
    public int getTextureIndex() {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int i = 0; i < sizes.length; ++i) if (xpValue >= sizes[i]) return 10 - i;
        return 0;
    }

    /**
     * Unlike the real orb, it is not drawn toward nearby players.
     */
    @Override public void onUpdate() {
        super.onUpdate();
        motionY -= 0.03D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.98D; motionY *= 0.98D; motionZ *= 0.98D;
        if (++age >= 6000) setDead();
    }

    /**
     * Collected at once; the real orb waits out a pickup delay and player cooldown.
     */
    @Override public void onCollideWithPlayer(EntityPlayer player) {
        if (!world.isRemote) {
            player.addExperience(xpValue);
            setDead();
        }
    }

    @Override protected void entityInit() {}
    @Override protected void readCustomNBT(NBTTagCompound nbt) { age = nbt.getShort("Age"); xpValue = nbt.getShort("Value"); }
    @Override protected void writeCustomNBT(NBTTagCompound nbt) { nbt.setShort("Age", (short) age); nbt.setShort("Value", (short) xpValue); }
}
