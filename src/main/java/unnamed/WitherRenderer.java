/*
 * Renders the wither boss at twice normal scale with an optional second armor layer. Each render
 * first reports the entity to BossHealthStatus and rebuilds the model if its version has changed.
 * preRenderCallback scales it, shrinking it while invulnerable. The armor hook draws a scrolling,
 * additively blended overlay in pass 1 and restores the texture matrix, lighting and blending in
 * pass 2. All base hooks cast to EntityWither and forward to typed methods.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class WitherRenderer extends LivingEntityRenderer {

  /**
   * Runs after the super constructor, so mainModel is already the WitherModel and its current
   * version is recorded.
   */
  private int modelVersion = ((WitherModel) this.mainModel).getVersion();

  public WitherRenderer() {
    super(new WitherModel(), 1.0F);
  }

  public void renderWither(EntityWither wither, double dx, double dy, double dz, float yaw, float partialTicks) {
    BossHealthStatus.begin(wither, true);
    int version = ((WitherModel) this.mainModel).getVersion();
    // A version change replaces mainModel with a fresh WitherModel and records the new version, so
    // this happens at most once per change.
    if (version != this.modelVersion) {
      this.modelVersion = version;
      this.mainModel = new WitherModel();
    }

    super.render(wither, dx, dy, dz, yaw, partialTicks);
  }

  protected void scaleWither(EntityWither wither, float partialTicks) {
    int invulnerableTime = wither.getInvulnerableTime();
    if (invulnerableTime > 0) {
      // Scale grows from 1.5 to 2.0 as invulnerable time counts down: 220 gives 2 - 0.5 = 1.5, and
      // 110 gives 1.75.
      float scale = 2.0F - (invulnerableTime - partialTicks) / 220.0F * 0.5F;
      GL11.glScalef(scale, scale, scale);
    } else {
      GL11.glScalef(2.0F, 2.0F, 2.0F);
    }

  }

  protected int renderArmor(EntityWither wither, int pass, float partialTicks) {
    if (wither.isArmored()) {
      // Invisible withers draw the overlay without writing depth, so it does not hide what lies
      // behind it.
      if (wither.isInvisible()) {
        GL11.glDepthMask(false);
      } else {
        GL11.glDepthMask(true);
      }

      // Pass 1 returns 1 and leaves blending on, lighting off and the texture matrix shifted for
      // the base to draw the overlay. Pass 2 undoes each of these changes.
      if (pass == 1) {
        float totalTime = wither.ticksExisted + partialTicks;
        this.bindTexture("/armor/witherarmor.png");
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glLoadIdentity();
        // Scrolls the armor texture over time: at totalTime 100 the offset is cos(2) * 3 ≈ -1.25
        // across and 1.0 down.
        GL11.glTranslatef(MathHelper.cos(totalTime * 0.02F) * 3.0F, totalTime * 0.01F, 0.0F);
        this.setSecondaryModel(this.mainModel);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glEnable(GL11.GL_BLEND);
        float alpha = 0.5F;
        GL11.glColor4f(alpha, alpha, alpha, 1.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        // ONE/ONE blending adds the half-bright overlay onto what is already drawn.
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GL11.glTranslatef(0.0F, -0.01F, 0.0F);
        // The overlay is drawn slightly larger (1.1x) and shifted, so it sits just outside the
        // body.
        GL11.glScalef(1.1F, 1.1F, 1.1F);
        return 1;
      }

      if (pass == 2) {
        GL11.glMatrixMode(GL11.GL_TEXTURE);
        GL11.glLoadIdentity();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
      }
    }

    return -1;
  }

  protected int getRenderPassWither(EntityWither wither, int pass, float partialTicks) {
    // Always -1, the same value the armor hook returns when it draws nothing.
    return -1;
  }

  @Override
  protected void preRenderCallback(EntityLiving entity, float partialTicks) {
    this.scaleWither((EntityWither) entity, partialTicks);
  }

  @Override
  protected int getArmorPass(EntityLiving entity, int pass, float partialTicks) {
    return this.renderArmor((EntityWither) entity, pass, partialTicks);
  }

  @Override
  protected int getRenderPass(EntityLiving entity, int pass, float partialTicks) {
    return this.getRenderPassWither((EntityWither) entity, pass, partialTicks);
  }

  @Override
  public void render(EntityLiving entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderWither((EntityWither) entity, dx, dy, dz, yaw, partialTicks);
  }

  @Override
  public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderWither((EntityWither) entity, dx, dy, dz, yaw, partialTicks);
  }
}
