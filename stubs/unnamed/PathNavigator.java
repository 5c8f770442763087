package unnamed;

/** Stand-in for the host game's path navigator: moves its entity straight toward the path's point. */
public class PathNavigator {
    private final EntityLiving entity;
    private Path path;
    private float speed;
    private boolean avoidsSun;
    /** Horizontal distance at which a point counts as reached. */
    public double reach = 0.5D;

    public PathNavigator(EntityLiving entity) { this.entity = entity; }

    /**
     * Always a path here; the game's navigator searches blocks and gives null when none is found.
     */
    public Path getPathToXYZ(double x, double y, double z) { return new Path(x, y, z); }
    public Path getPathToEntity(Entity target) { return target == null ? null : new Path(target); }

    public boolean tryMoveToXYZ(double x, double y, double z, float speed) { return setPath(getPathToXYZ(x, y, z), speed); }
    public boolean tryMoveToEntityLiving(Entity target, float speed) { return setPath(getPathToEntity(target), speed); }

    public boolean setPath(Path path, float speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public Path getPath() { return path; }
    public void clearPath() { path = null; }
    public boolean isDone() { return path == null; }
    public float getSpeed() { return speed; }
    public boolean getAvoidsSun() { return avoidsSun; }
    public void setAvoidsSun(boolean avoidsSun) { this.avoidsSun = avoidsSun; }

    /** One tick: faces the point and walks toward it (speed 0.25 is a normal walk), jumping at walls; ends the path once there. */
    public void onUpdateNavigation() {
        if (path == null) return;
        double dx = path.getX() - entity.posX, dz = path.getZ() - entity.posZ;
        if (dx * dx + dz * dz < reach * reach || (path.target != null && !path.target.isEntityAlive())) {
            path = null;
            entity.moveForward = 0.0F;
            return;
        }
        entity.rotationYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.moveForward = Math.min(1.0F, speed * 4.0F);
        entity.jumping = entity.isCollidedHorizontally;
    }
}
