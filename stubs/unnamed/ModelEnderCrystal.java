package unnamed;

/** Stand-in for the host game's ModelEnderCrystal. */
public class ModelEnderCrystal extends ModelBase {
    private final ModelRenderer cube;
    private final ModelRenderer base;

    /** hasBase adds the bedrock plate under the crystal. */
    public ModelEnderCrystal(float inflate, boolean hasBase) {
        cube = new ModelRenderer(this, 0, 0);
        cube.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, inflate);
        if (hasBase) {
            base = new ModelRenderer(this, 0, 16);
            base.addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12, inflate);
        } else {
            base = null;
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        org.lwjgl.opengl.GL11.glPushMatrix();
        org.lwjgl.opengl.GL11.glTranslatef(0.0F, -0.5F, 0.0F);
        if (base != null) {
            base.render(scale);
        }
        org.lwjgl.opengl.GL11.glRotatef(limbSwingAmount, 0.0F, 1.0F, 0.0F);
        org.lwjgl.opengl.GL11.glTranslatef(0.0F, 0.8F + ageInTicks, 0.0F);
        // Draws one cube here; the game's crystal draws two spinning glass shells around a core.
        cube.render(scale);
        org.lwjgl.opengl.GL11.glPopMatrix();
    }
}
