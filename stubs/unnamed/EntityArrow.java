package unnamed;

/** Stand-in for the host game's EntityArrow. */
public class EntityArrow extends Entity implements Projectile {
    public Entity shootingEntity;
    /** 0 no pickup, 1 anyone may pick it up, 2 creative only. */
    public int pickupStatus;

    public EntityArrow(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }
    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
        yOffset = 0.0F;
    }

    /** Sets the motion along the direction at the speed, with a little random spread. */
    public void setThrowableHeading(double x, double y, double z, float speed, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0.0D) return;
        x = x / len + rand.nextGaussian() * 0.0075D * inaccuracy;
        y = y / len + rand.nextGaussian() * 0.0075D * inaccuracy;
        z = z / len + rand.nextGaussian() * 0.0075D * inaccuracy;
        motionX = x * speed; motionY = y * speed; motionZ = z * speed;
        prevRotationYaw = rotationYaw = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        prevRotationPitch = rotationPitch = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * 180.0D / Math.PI);
    }

    /**
     * The arrow only falls and slows: it hits no entity, deals no damage, and on landing stops
     * rather than sticking in a block as the host game's arrow does.
     */
    @Override public void onUpdate() {
        super.onUpdate();
        motionY -= 0.05D;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.99D; motionY *= 0.99D; motionZ *= 0.99D;
        if (onGround) { motionX = motionY = motionZ = 0.0D; }
    }

    @Override protected void entityInit() {}
    @Override protected void readCustomNBT(NBTTagCompound nbt) { pickupStatus = nbt.getByte("pickup"); }
    @Override protected void writeCustomNBT(NBTTagCompound nbt) { nbt.setByte("pickup", (byte) pickupStatus); }
}
