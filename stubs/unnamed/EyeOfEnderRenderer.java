package unnamed;

/** Stand-in for the host game's EyeOfEnderRenderer. */
public class EyeOfEnderRenderer extends EntityRenderer {
    /** Plain stand-in: draws the entity's bounding box. */
    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderBoundingBoxLines(entity.boundingBox, x - entity.posX, y - entity.posY, z - entity.posZ);
    }
}
