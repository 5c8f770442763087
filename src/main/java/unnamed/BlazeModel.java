/*
 * Builds and animates a model of one 8-unit core cube circled by twelve thin 2x8x2 orbs. The
 * constructor creates all the boxes once, and each render call first runs setRotationAngles to
 * move the orbs for the current tick and turn the core toward the head angles, then draws the core
 * and every orb. The orbs all share one texture region, so they look identical and differ only in
 * where they are placed.
 */
package unnamed;

public class BlazeModel extends ModelBase {
    private ModelRenderer[] orbs = new ModelRenderer[12];
    private ModelRenderer core;

    public BlazeModel() {
        for (int i = 0; i < this.orbs.length; ++i) {
            this.orbs[i] = new ModelRenderer(this, 0, 16);
            this.orbs[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }
        this.core = new ModelRenderer(this, 0, 0);
        this.core.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
    }

    public int getModelHeight() {
        return 8;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Positions must be refreshed before drawing, or every orb would be drawn where the
        // previous frame left it.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.core.render(scale);
        for (int i = 0; i < this.orbs.length; ++i) {
            this.orbs[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Three rings of four orbs each, circling at different heights, radii and speeds.
        float angle = ageInTicks * 3.1415927F * -0.1F;
        int i;
        for (i = 0; i < 4; ++i) {
            this.orbs[i].rotationPointY = -2.0F + MathHelper.cos((i * 2 + ageInTicks) * 0.25F);
            this.orbs[i].rotationPointZ = MathHelper.cos(angle) * 9.0F;
            this.orbs[i].rotationPointX = MathHelper.sin(angle) * 9.0F;
            angle += 1.5707964F;
        }
        // The middle ring turns the opposite way to the top ring, more slowly, and starts a
        // quarter turn offset by half so its orbs fall between those of the top ring.
        angle = 0.7853982F + ageInTicks * 3.1415927F * 0.03F;
        for (i = 4; i < 8; ++i) {
            this.orbs[i].rotationPointY = 2.0F + MathHelper.cos((i * 2 + ageInTicks) * 0.25F);
            this.orbs[i].rotationPointZ = MathHelper.cos(angle) * 7.0F;
            this.orbs[i].rotationPointX = MathHelper.sin(angle) * 7.0F;
            angle += 1.5707964F;
        }
        // The bottom ring turns the same way as the top ring, half as fast, on the smallest
        // radius.
        angle = 0.47123894F + ageInTicks * 3.1415927F * -0.05F;
        for (i = 8; i < 12; ++i) {
            // Each orb's bob phase uses its index, so orbs in a ring rise and fall out of step
            // with each other.
            this.orbs[i].rotationPointY = 11.0F + MathHelper.cos((i * 1.5F + ageInTicks) * 0.5F);
            this.orbs[i].rotationPointZ = MathHelper.cos(angle) * 5.0F;
            this.orbs[i].rotationPointX = MathHelper.sin(angle) * 5.0F;
            angle += 1.5707964F;
        }
        // The head angles arrive in degrees and are turned into radians by dividing by degrees per
        // radian.
        this.core.rotateAngleY = netHeadYaw / 57.295776F;
        this.core.rotateAngleX = headPitch / 57.295776F;
    }
}
