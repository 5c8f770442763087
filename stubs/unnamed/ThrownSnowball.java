package unnamed;

/** Stand-in for the host game's ThrownSnowball. */
public class ThrownSnowball extends Entity implements Projectile {
    public ThrownSnowball(World world) { super(world); }
    public ThrownSnowball(World world, double x, double y, double z) {
        super(world);
        setPosition(x, y, z);
    }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    /** Sets the motion towards (x, y, z), normalised to speed; inaccuracy is ignored here. */
    public void setThrowableHeading(double x, double y, double z, float speed, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len > 0.0D) {
            motionX = x / len * speed;
            motionY = y / len * speed;
            motionZ = z / len * speed;
        }
    }
}
