/*
 * Renders a slime-type living entity at a size chosen by its growing age. The base hooks
 * preRenderCallback, getArmorPass, renderExtras, render and renderEntity each cast to EntitySlime
 * and forward to a typed method. Only scaling adds behavior: it runs before the model is drawn and
 * also sets the shadow size used for that entity. The armor pass always returns -1, so no extra
 * pass is drawn.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SlimeRenderer extends LivingEntityRenderer {

  /**
   * Read after the super constructor has stored the SlimeModel, so the cast matches.
   */
  protected SlimeModel slimeModel = (SlimeModel) this.mainModel;

  public SlimeRenderer() {
    super(new SlimeModel(0.0F), 0.5F);
  }

  protected int getArmorPassSlime(EntitySlime slime, int pass, float partialTicks) {
    // Returns -1 for every pass, the value the other renderers here return when a pass draws
    // nothing.
    return -1;
  }

  public void renderSlime(EntitySlime slime, double dx, double dy, double dz, float yaw, float partialTicks) {
    super.render(slime, dx, dy, dz, yaw, partialTicks);
  }

  protected void renderExtrasSlime(EntitySlime slime, float partialTicks) {
    super.renderExtras(slime, partialTicks);
  }

  protected void scaleSlime(EntitySlime slime, float partialTicks) {
    // Adult scale 0.9375; a negative growing age halves it to 0.46875.
    float scale = 0.9375F;
    // young entities are drawn at half size with a smaller shadow
    if (slime.getGrowingAge() < 0) {
      scale = scale * 0.5F;
      // shadowSize is set on every call because one renderer serves all slimes; skipping the adult
      // branch would leave the last young slime's 0.25 in place.
      this.shadowSize = 0.25F;
    } else {
      this.shadowSize = 0.5F;
    }

    GL11.glScalef(scale, scale, scale);
  }

  @Override
  protected void preRenderCallback(EntityLiving entity, float partialTicks) {
    this.scaleSlime((EntitySlime) entity, partialTicks);
  }

  @Override
  protected int getArmorPass(EntityLiving entity, int pass, float partialTicks) {
    return this.getArmorPassSlime((EntitySlime) entity, pass, partialTicks);
  }

  @Override
  protected void renderExtras(EntityLiving entity, float partialTicks) {
    this.renderExtrasSlime((EntitySlime) entity, partialTicks);
  }

  @Override
  public void render(EntityLiving entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderSlime((EntitySlime) entity, dx, dy, dz, yaw, partialTicks);
  }

  @Override
  public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderSlime((EntitySlime) entity, dx, dy, dz, yaw, partialTicks);
  }
}
