/*
 * Renders AnimalEntity objects with the plain LivingEntityRenderer drawing. Both overridden entry
 * points cast their argument to AnimalEntity and go through renderAnimal.
 */
package unnamed;

public class AnimalRenderer   extends LivingEntityRenderer {
   public AnimalRenderer(ModelBase model, float shadowSize) {
      super(model, shadowSize);
   }

   public void renderAnimal(AnimalEntity animalEntity, double x, double y, double z, float yaw, float partialTicks) {
      // Calls the superclass version directly, because calling this class's renderLiving would
      // loop back here without end.
      super.renderLiving(animalEntity, x, y, z, yaw, partialTicks);
   }

   @Override
   public void renderLiving(EntityLiving livingEntity, double x, double y, double z, float yaw, float partialTicks) {
      renderAnimal((AnimalEntity)livingEntity, x, y, z, yaw, partialTicks);
   }

   @Override
   public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      renderAnimal((AnimalEntity)entity, x, y, z, yaw, partialTicks);
   }
}
