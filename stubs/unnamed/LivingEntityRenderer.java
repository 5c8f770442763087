package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's LivingEntityRenderer. */
public class LivingEntityRenderer extends EntityRenderer {
    protected ModelBase mainModel;
    protected ModelBase renderPassModel;
    /** The texture bound before the main model is drawn; subclasses may change it. */
    protected String texture = "/mob/char.png";

    public LivingEntityRenderer(ModelBase model, float shadowSize) {
        mainModel = model;
        this.shadowSize = shadowSize;
    }

    public void setSecondaryModel(ModelBase model) {
        renderPassModel = model;
    }

    public void renderLiving(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        doRenderLiving(entity, x, y, z, yaw, partialTicks);
    }

    public void render(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        doRenderLiving(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderLiving((EntityLiving) entity, x, y, z, yaw, partialTicks);
    }

    /** Draws the main model, then each pass that getArmorPass or getRenderPass prepares, then the extras. */
    private void doRenderLiving(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        mainModel.isRiding = entity.isRiding();
        mainModel.isChild = entity.isChild();
        if (renderPassModel != null) {
            renderPassModel.isRiding = mainModel.isRiding;
            renderPassModel.isChild = mainModel.isChild;
        }
        float bodyYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        GL11.glTranslatef((float) x, (float) y, (float) z);
        float age = getAgeInTicks(entity, partialTicks);
        rotateCorpse(entity, age, bodyYaw, partialTicks);
        float scale = 0.0625F;
        GL11.glEnable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        preRenderCallback(entity, partialTicks);
        GL11.glTranslatef(0.0F, -24.0F * scale - 0.0078125F, 0.0F);
        // Limb swing and swing amount stay 0 here, and the head yaw passed to render is 0, so
        // limbs and heads never move; the game's renderer interpolates these from the entity.
        float swingAmount = 0.0F;
        float swing = 0.0F;
        mainModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
        bindTexture(entity.texture != null ? entity.texture : texture);
        mainModel.render(entity, swing, swingAmount, age, 0.0F, pitch, scale);
        for (int pass = 0; pass < 4; ++pass) {
            int armor = getArmorPass(entity, pass, partialTicks);
            if (armor > 0 && renderPassModel != null) {
                renderPassModel.setLivingAnimations(entity, swing, swingAmount, partialTicks);
                renderPassModel.render(entity, swing, swingAmount, age, 0.0F, pitch, scale);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_ALPHA_TEST);
            }
            getRenderPass(entity, pass, partialTicks);
        }
        GL11.glDisable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        renderExtras(entity, partialTicks);
    }

    protected float getAgeInTicks(EntityLiving entity, float partialTicks) {
        return entity.ticksExisted + partialTicks;
    }

    /**
     * Only turns by yaw here; the game's renderer also tips a dying entity onto its side.
     */
    protected void rotateCorpse(EntityLiving entity, float age, float yaw, float partialTicks) {
        GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
    }

    protected void preRenderCallback(EntityLiving entity, float partialTicks) {
    }

    /** Returns a positive value when it has prepared renderPassModel for this pass; -1 otherwise. */
    protected int getArmorPass(EntityLiving entity, int pass, float partialTicks) {
        return -1;
    }

    protected int getRenderPass(EntityLiving entity, int pass, float partialTicks) {
        return -1;
    }

    protected void renderExtras(EntityLiving entity, float partialTicks) {
    }
}
