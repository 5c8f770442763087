package unnamed;

/** Stand-in for the host game's HalfSpeedProjectile. */
public class HalfSpeedProjectile extends BoltProjectile {
    public HalfSpeedProjectile(World world) { super(world); }
    public HalfSpeedProjectile(World world, double x, double y, double z) { super(world, x, y, z); }
}
