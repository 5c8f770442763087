/*
 * Draws an ender crystal model at the given position, animated by the crystal's age plus the
 * partial tick. That age drives a spin value and a sine-based bob, and both are passed to the
 * model's render.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class EnderCrystalRenderer   extends EntityRenderer {
   /**
    * Starts at -1, so the first render builds the model once and sets this to 1.
    */
   private int crystalState = -1;
   private ModelBase crystalModel;

   public EnderCrystalRenderer() {
      shadowSize = 0.5F;
   }

   public void renderEnderCrystal(EnderCrystal crystal, double x, double y, double z, float yaw, float partialTicks) {
      if(crystalState != 1) {
         crystalModel = new ModelEnderCrystal(0.0F, true);
         crystalState = 1;
      }

      float age = crystal.crystalAge + partialTicks;
      glPushMatrix();
      glTranslatef((float)x, (float)y, (float)z);
      bindTexture("/mob/enderdragon/crystal.png");
      // The sine keeps interpY between 0 and 1, so the bob value (interpY squared + interpY) * 0.2
      // runs from 0 to 0.4.
      float interpY = MathHelper.sin(age * 0.2F) / 2.0F + 0.5F;
      crystalModel.render(crystal, 0.0F, age * 3.0F, (interpY * interpY + interpY) * 0.2F, 0.0F, 0.0F, 1.0F / 16.0F);
      glPopMatrix();
   }

   @Override
   public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      renderEnderCrystal((EnderCrystal)entity, x, y, z, yaw, partialTicks);
   }
}
