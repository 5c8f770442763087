package unnamed;

/** Stand-in for the host game's ThrownSnowball. */
public class ThrownSnowball extends BoltProjectile {
    public ThrownSnowball(World world) { super(world); }
    public ThrownSnowball(World world, double x, double y, double z) { super(world, x, y, z); }
}
