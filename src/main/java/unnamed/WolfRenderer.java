/*
 * Renders wolves using a secondary model for extra layers. Age-in-ticks is replaced by the wolf's
 * tail rotation, so the model animates its tail from that value. The armor hook draws a darkened
 * layer with the wolf's own texture in pass 0 while it is shaking, and a dye-tinted collar in pass
 * 1 once it is tamed. Each returns 1 to draw the layer and -1 to skip it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class WolfRenderer extends LivingEntityRenderer {

  public WolfRenderer(ModelBase model, ModelBase secondaryModel, float shadowSize) {
    super(model, shadowSize);
    // The secondary model is what the armor passes draw the shake layer and collar on.
    this.setSecondaryModel(secondaryModel);
  }

  protected float getAgeInTicksFor(EntityWolf wolf, float partialTicks) {
    return wolf.getTailRotation();
  }

  protected int getArmorPassFor(EntityWolf wolf, int pass, float partialTicks) {
    float strength;
    if (pass == 0 && wolf.isShaking()) {
      // Shade = brightness × shake shading, applied equally to red, green and blue; 0.8 × 0.5
      // gives a uniform 0.4.
      strength = wolf.getBrightness(partialTicks) * wolf.getShakeShading(partialTicks);
      this.bindTexture(wolf.texture);
      GL11.glColor3f(strength, strength, strength);
      return 1;
    } else if (pass == 1 && wolf.isTamed()) {
      this.bindTexture("/mob/wolf_collar.png");
      strength = 1.0F;
      int color = wolf.getCollarColor();
      // The collar color index picks a row of DyeColors.rgbValues, and its three entries become
      // the red, green and blue tint; strength 1.0 leaves them unscaled.
      GL11.glColor3f(strength * DyeColors.rgbValues[color][0], strength * DyeColors.rgbValues[color][1], strength * DyeColors.rgbValues[color][2]);
      return 1;
    } else {
      return -1;
    }
  }

  @Override
  protected int getArmorPass(EntityLiving entity, int pass, float partialTicks) {
    return this.getArmorPassFor((EntityWolf) entity, pass, partialTicks);
  }

  @Override
  protected float getAgeInTicks(EntityLiving entity, float partialTicks) {
    return this.getAgeInTicksFor((EntityWolf) entity, partialTicks);
  }
}
