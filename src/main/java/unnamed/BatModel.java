package unnamed;

public class BatModel extends ModelBase {
    private ModelRenderer head;
    private ModelRenderer body;
    private ModelRenderer rightArm;
    private ModelRenderer leftArm;
    private ModelRenderer rightForearm;
    private ModelRenderer leftForearm;

    public BatModel() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.head = new ModelRenderer(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
        ModelRenderer earRight = new ModelRenderer(this, 24, 0);
        earRight.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
        // As children of the head, the ears follow its rotation and pivot.
        this.head.addChild(earRight);
        ModelRenderer earLeft = new ModelRenderer(this, 24, 0);
        // mirror flips the shared ear texture for the left side.
        earLeft.mirror = true;
        earLeft.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
        this.head.addChild(earLeft);
        this.body = new ModelRenderer(this, 0, 16);
        this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
        // The texture offset is set before addBox, so this second body box takes its texture from
        // 0,34.
        this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);
        this.rightArm = new ModelRenderer(this, 42, 0);
        this.rightArm.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);
        this.rightForearm = new ModelRenderer(this, 24, 16);
        // The forearm pivot is the arm box's outer corner, so the forearm hinges at the far end of
        // the arm.
        this.rightForearm.setRotationPoint(-12.0F, 1.0F, 1.5F);
        this.rightForearm.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);
        this.leftArm = new ModelRenderer(this, 42, 0);
        this.leftArm.mirror = true;
        this.leftArm.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);
        this.leftForearm = new ModelRenderer(this, 24, 16);
        this.leftForearm.mirror = true;
        this.leftForearm.setRotationPoint(12.0F, 1.0F, 1.5F);
        this.leftForearm.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);
        // Body → arm → forearm: each angle is relative to its parent, and drawing the body also
        // draws all four arm parts.
        this.body.addChild(this.rightArm);
        this.body.addChild(this.leftArm);
        this.rightArm.addChild(this.rightForearm);
        this.leftArm.addChild(this.leftForearm);
    }

    public int getAnimationLength() {
        return 36;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The cast needs an EntityBat. Any other entity throws ClassCastException.
        if (((EntityBat)entity).isHanging()) {
            // Upside-down pose with the arms folded around the body.
            this.head.rotateAngleX = headPitch / 57.295776F;
            this.head.rotateAngleY = 3.1415927F - netHeadYaw / 57.295776F;
            this.head.rotateAngleZ = 3.1415927F;
            this.head.setRotationPoint(0.0F, -2.0F, 0.0F);
            this.rightArm.setRotationPoint(-3.0F, 0.0F, 3.0F);
            this.leftArm.setRotationPoint(3.0F, 0.0F, 3.0F);
            this.body.rotateAngleX = 3.1415927F;
            this.rightArm.rotateAngleX = -0.15707964F;
            this.rightArm.rotateAngleY = -1.2566371F;
            this.rightForearm.rotateAngleY = -1.7278761F;
            // The left arm mirrors the right one: the X angle is copied and the Y angles are
            // negated.
            this.leftArm.rotateAngleX = this.rightArm.rotateAngleX;
            this.leftArm.rotateAngleY = -this.rightArm.rotateAngleY;
            this.leftForearm.rotateAngleY = -this.rightForearm.rotateAngleY;
        }
        else {
            this.head.rotateAngleX = headPitch / 57.295776F;
            this.head.rotateAngleY = netHeadYaw / 57.295776F;
            this.head.rotateAngleZ = 0.0F;
            // Pivots and the arms' X angles persist on the fields, so they are reset here after the
            // hanging pose moved them.
            this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
            this.rightArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            this.leftArm.setRotationPoint(0.0F, 0.0F, 0.0F);
            this.rightArm.rotateAngleX = 0.0F;
            this.leftArm.rotateAngleX = 0.0F;
            // The body leans π/4 and bobs ±0.15 radians with a period of 2π / 0.1 ≈ 63 ticks.
            this.body.rotateAngleX = 0.7853982F + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
            this.body.rotateAngleY = 0.0F;
            // The arms swing ±π/4 in opposite directions, and the forearms add half of the arm
            // angle.
            this.rightArm.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * 3.1415927F * 0.25F;
            this.leftArm.rotateAngleY = -this.rightArm.rotateAngleY;
            this.rightForearm.rotateAngleY = this.rightArm.rotateAngleY * 0.5F;
            this.leftForearm.rotateAngleY = -this.rightArm.rotateAngleY * 0.5F;
        }
        // Only the roots are drawn. The ears and arms come along as children.
        this.head.render(scale);
        this.body.render(scale);
    }
}
