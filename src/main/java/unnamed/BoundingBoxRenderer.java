package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class BoundingBoxRenderer   extends EntityRenderer {
   @Override
   public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      glPushMatrix();
      // The box is in world coordinates. Subtracting lastTickPos and adding the render position
      // places it relative to the camera.
      renderBoundingBoxLines(entity.boundingBox, x - entity.lastTickPosX, y - entity.lastTickPosY, z - entity.lastTickPosZ);
      glPopMatrix();
   }
}
