package unnamed;

public class WingModel extends ModelBase {
    /**
     * A depth of 0 makes each wing and the tail a flat plane.
     */
    public ModelRenderer leftWing = new ModelRenderer(this).setTextureOffset(0, 0).addBox(-6.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer rightWing = new ModelRenderer(this).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer leftFeatherFront;
    public ModelRenderer leftFeatherBack;
    public ModelRenderer rightFeatherFront;
    public ModelRenderer rightFeatherBack;
    public ModelRenderer tail = new ModelRenderer(this).setTextureOffset(12, 0).addBox(-1.0F, -5.0F, 0.0F, 2, 10, 0);

    public WingModel() {
        // The two left feathers span -0.99..0.01 and -0.01..0.99 in z, so their inner faces sit
        // 0.02 apart instead of both lying at z 0.
        this.leftFeatherFront = new ModelRenderer(this).setTextureOffset(0, 10).addBox(0.0F, -4.0F, -0.99F, 5, 8, 1);
        this.leftFeatherBack = new ModelRenderer(this).setTextureOffset(12, 10).addBox(0.0F, -4.0F, -0.01F, 5, 8, 1);
        // Both right feathers use the same texture region, at 24,10.
        this.rightFeatherFront = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
        this.rightFeatherBack = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
        this.leftWing.setRotationPoint(0.0F, 0.0F, -1.0F);
        this.rightWing.setRotationPoint(0.0F, 0.0F, 1.0F);
        // The tail plane is turned a quarter turn so it faces sideways.
        this.tail.rotateAngleY = 1.5707964F;
    }

    @Override
    public void render(Entity entity, float time, float frontFlip, float backFlip, float spread, float pitch, float scale) {
        this.setRotationAngles(time, frontFlip, backFlip, spread, pitch, scale, entity);
        this.leftWing.render(scale);
        this.rightWing.render(scale);
        this.tail.render(scale);
        this.leftFeatherFront.render(scale);
        this.leftFeatherBack.render(scale);
        this.rightFeatherFront.render(scale);
        this.rightFeatherBack.render(scale);
    }

    @Override
    public void setRotationAngles(float time, float frontFlip, float backFlip, float spread, float pitch, float scale, Entity entity) {
        // Opening angle slowly wobbles with time and scales with the spread.
        float angle = (MathHelper.sin(time * 0.02F) * 0.1F + 1.25F) * spread;
        // The left wing's box extends in -x, so it gets an extra π to open as the mirror of the
        // right wing.
        this.leftWing.rotateAngleY = 3.1415927F + angle;
        this.rightWing.rotateAngleY = -angle;
        this.leftFeatherFront.rotateAngleY = angle;
        this.leftFeatherBack.rotateAngleY = -angle;
        // The flip value moves the feather linearly from +angle (0) through 0 (0.5) to -angle (1).
        this.rightFeatherFront.rotateAngleY = angle - angle * 2.0F * frontFlip;
        this.rightFeatherBack.rotateAngleY = angle - angle * 2.0F * backFlip;
        // All four feathers share the same Z tilt, sin(angle).
        this.leftFeatherFront.rotateAngleZ = MathHelper.sin(angle);
        this.leftFeatherBack.rotateAngleZ = MathHelper.sin(angle);
        this.rightFeatherFront.rotateAngleZ = MathHelper.sin(angle);
        this.rightFeatherBack.rotateAngleZ = MathHelper.sin(angle);
    }
}
