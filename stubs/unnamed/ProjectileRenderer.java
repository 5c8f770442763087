package unnamed;

/** Stand-in for the host game's ProjectileRenderer. */
public class ProjectileRenderer extends EntityRenderer {
    private final float scale;

    public ProjectileRenderer(float scale) {
        this.scale = scale;
    }

    /** Plain stand-in: a cube of the projectile's scale. */
    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        float h = scale / 4.0F;
        renderBoundingBoxLines(AxisAlignedBB.getAABBPool().getAABB(-h, -h, -h, h, h, h), x, y, z);
    }
}
