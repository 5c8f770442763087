/*
 * Scales model and shadow by one factor; texture fixed.
 */
package unnamed;

/** Stand-in for the host game's ZombieRenderer. */
public class ZombieRenderer extends LivingEntityRenderer {
    private final float scale;

    public ZombieRenderer(ModelBase model, float shadowSize, float scale) {
        super(model, shadowSize * scale);
        this.scale = scale;
        texture = "/mob/zombie.png";
    }

    @Override
    protected void preRenderCallback(EntityLiving entity, float partialTicks) {
        org.lwjgl.opengl.GL11.glScalef(scale, scale, scale);
    }
}
