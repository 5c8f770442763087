/*
 * Renders a golem-type living entity that sways sideways while walking and, while it has holding
 * ticks, draws a block in its arm. Each overridden base hook (render, renderEntity, rotateCorpse,
 * renderExtras) casts to GolemEntity and forwards to a typed method. That method runs the base
 * implementation first and then adds its own step, so passing any other entity type fails the
 * cast. The held block follows the model's holdingArm angle and is lit with the entity's packed
 * brightness through texture unit 1.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class HeldBlockRenderer extends LivingEntityRenderer {

  /**
   * Field initializers run after super(...) returns, so mainModel already holds the GolemModel
   * built in the constructor and the cast succeeds.
   */
  private GolemModel blockModel = (GolemModel) this.mainModel;

  public HeldBlockRenderer() {
    super(new GolemModel(), 0.5F);
  }

  public void renderHeldEntity(GolemEntity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    super.render(entity, dx, dy, dz, yaw, partialTicks);
  }

  protected void rotateCorpseHeld(GolemEntity entity, float age, float yaw, float partialTicks) {
    super.rotateCorpse(entity, age, yaw, partialTicks);
    // Below 0.01 the entity counts as standing still and gets no sway.
    if (entity.limbSwingAmount >= 0.01D) {
      // sway sideways while walking
      float period = 13.0F;
      // Stepping back by limbSwingAmount * (1 - partialTicks) places the phase between the
      // previous tick and this one, which keeps the sway smooth between ticks.
      float phase = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks) + 6.0F;
      // Triangle wave from -1 to 1 over a period of 13. A phase%13 of 0 gives (6.5 - 3.25) / 3.25
      // = 1 and 6.5 gives -1, so the tilt below swings between +6.5 and -6.5 degrees.
      float swing = (Math.abs(phase % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
      GL11.glRotatef(6.5F * swing, 0.0F, 0.0F, 1.0F);
    }
  }

  protected void renderHeldBlock(GolemEntity entity, float partialTicks) {
    super.renderExtras(entity, partialTicks);
    // Nothing is drawn at 0 holding ticks. Inside the branch, the matrix push/pop and the
    // rescale-normal enable/disable are paired, so GL state comes back unchanged.
    if (entity.getHoldingTicks() != 0) {
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      GL11.glPushMatrix();
      // Turns the arm angle from radians into degrees (180 / π) and adds 5, so the block tilts
      // along with the arm.
      GL11.glRotatef(5.0F + 180.0F * this.blockModel.holdingArm.rotateAngleX / 3.1415927F, 1.0F, 0.0F, 0.0F);
      GL11.glTranslatef(-0.6875F, 1.25F, -0.9375F);
      GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
      float scale = 0.8F;
      GL11.glScalef(scale, -scale, scale);
      int brightness = entity.getBrightnessForRender(partialTicks);
      // The brightness packs two 16-bit parts: 131077 splits into U 5 (the remainder) and V 2
      // (131072 / 65536).
      int lightU = brightness % 65536;
      int lightV = brightness / 65536;
      // Writes the split brightness as texture unit 1 coordinates. MultitextureUtil.detectSupport
      // must already have run, or textureUnit1 is still 0.
      MultitextureUtil.setTexCoord(MultitextureUtil.textureUnit1, lightU / 1.0F, lightV / 1.0F);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.bindTexture("/terrain.png");
      this.boxRenderer.renderBlockAsItem(Block.roseBlock, 0, 1.0F);
      GL11.glPopMatrix();
      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

  }

  @Override
  protected void renderExtras(EntityLiving entity, float partialTicks) {
    this.renderHeldBlock((GolemEntity) entity, partialTicks);
  }

  @Override
  protected void rotateCorpse(EntityLiving entity, float age, float yaw, float partialTicks) {
    this.rotateCorpseHeld((GolemEntity) entity, age, yaw, partialTicks);
  }

  @Override
  public void render(EntityLiving entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderHeldEntity((GolemEntity) entity, dx, dy, dz, yaw, partialTicks);
  }

  @Override
  public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderHeldEntity((GolemEntity) entity, dx, dy, dz, yaw, partialTicks);
  }
}
