/*
 * Renders QuadrupedEntity objects through LivingEntityRenderer, overriding its hooks to cast the
 * entity and supply quadruped-specific values. rotateCorpse is routed to applyRotations, which
 * adds an interpolated roll and extra yaw to the body yaw. getAgeInTicks returns the interpolated
 * wing rotation instead of an age.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class QuadrupedRenderer   extends LivingEntityRenderer {
   public QuadrupedRenderer( ModelBase model, float shadowSize) {
      super(model, shadowSize);
   }

   public void renderQuadruped(QuadrupedEntity quadruped, double x, double y, double z, float rotYaw, float delta) {
      // Calls the superclass renderLiving directly, because calling this class's override would
      // loop back into renderQuadruped without end.
      super.renderLiving(quadruped, x, y, z, rotYaw, delta);
   }

   /**
    * Read the transforms bottom-up, as GL applies them to vertices: the model is lowered 1.2, spun
    * by the extra yaw, rolled about x, turned by 180 - rotYaw and raised 0.5. All three rotations
    * therefore pivot at the model point 1.2 above its origin, and the net drop is 0.7.
    */
   protected void applyRotations(QuadrupedEntity quadruped, float age, float rotYaw, float delta) {
      // Interpolation example: prevRollAngle 10, rollAngle 20 and delta 0.5 give 15.
      float roll = quadruped.prevRollAngle + (quadruped.rollAngle - quadruped.prevRollAngle) * delta;
      float extraYaw = quadruped.prevYawAngle + (quadruped.yawAngle - quadruped.prevYawAngle) * delta;
      glTranslatef(0.0F, 0.5F, 0.0F);
      glRotatef(180.0F - rotYaw, 0.0F, 1.0F, 0.0F);
      glRotatef(roll, 1.0F, 0.0F, 0.0F);
      glRotatef(extraYaw, 0.0F, 1.0F, 0.0F);
      glTranslatef(0.0F, -1.2F, 0.0F);
   }

   /**
    * Interpolates the wing rotation between ticks with the partial tick.
    */
   protected float getWingFlap(QuadrupedEntity quadruped, float partialTicks) {
      return quadruped.prevWingRotation + (quadruped.wingRotation - quadruped.prevWingRotation) * partialTicks;
   }

   @Override
   protected float getAgeInTicks(EntityLiving livingEntity, float partialTicks) {
      return getWingFlap((QuadrupedEntity)livingEntity, partialTicks);
   }

   @Override
   protected void rotateCorpse(EntityLiving livingEntity, float age, float rotYaw, float delta) {
      applyRotations((QuadrupedEntity)livingEntity, age, rotYaw, delta);
   }

   @Override
   public void renderLiving(EntityLiving livingEntity, double x, double y, double z, float rotYaw, float delta) {
      renderQuadruped((QuadrupedEntity)livingEntity, x, y, z, rotYaw, delta);
   }

   @Override
   public void renderEntity(Entity entity, double x, double y, double z, float rotYaw, float delta) {
      renderQuadruped((QuadrupedEntity)entity, x, y, z, rotYaw, delta);
   }
}
