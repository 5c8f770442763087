package unnamed;

/** Stand-in for the host game's BipedModel. */
public class BipedModel extends ModelBase {
    /**
     * No headwear, ear or cloak parts here, unlike the host's biped model, so render draws none of
     * them.
     */
    public ModelRenderer bipedHead;
    public ModelRenderer bipedBody;
    public ModelRenderer bipedRightArm;
    public ModelRenderer bipedLeftArm;
    public ModelRenderer bipedRightLeg;
    public ModelRenderer bipedLeftLeg;

    public BipedModel() {
        this(0.0F);
    }

    public BipedModel(float inflate) {
        this(inflate, 0.0F, 64, 32);
    }

    /** inflate grows every box; offsetY moves the whole body down. */
    public BipedModel(float inflate, float offsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        bipedHead = new ModelRenderer(this, 0, 0);
        bipedHead.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate);
        bipedHead.setRotationPoint(0.0F, offsetY, 0.0F);
        bipedBody = new ModelRenderer(this, 16, 16);
        bipedBody.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
        bipedBody.setRotationPoint(0.0F, offsetY, 0.0F);
        bipedRightArm = new ModelRenderer(this, 40, 16);
        bipedRightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
        bipedRightArm.setRotationPoint(-5.0F, 2.0F + offsetY, 0.0F);
        bipedLeftArm = new ModelRenderer(this, 40, 16);
        bipedLeftArm.mirror = true;
        bipedLeftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
        bipedLeftArm.setRotationPoint(5.0F, 2.0F + offsetY, 0.0F);
        bipedRightLeg = new ModelRenderer(this, 0, 16);
        bipedRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
        bipedRightLeg.setRotationPoint(-1.9F, 12.0F + offsetY, 0.0F);
        bipedLeftLeg = new ModelRenderer(this, 0, 16);
        bipedLeftLeg.mirror = true;
        bipedLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
        bipedLeftLeg.setRotationPoint(1.9F, 12.0F + offsetY, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        bipedHead.render(scale);
        bipedBody.render(scale);
        bipedRightArm.render(scale);
        bipedLeftArm.render(scale);
        bipedRightLeg.render(scale);
        bipedLeftLeg.render(scale);
    }

    /**
     * Only head turn and walking swing, while the host's model also sways the arms over time and
     * poses them for held items, sneaking and riding.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        bipedHead.rotateAngleY = netHeadYaw / 57.295776F;
        bipedHead.rotateAngleX = headPitch / 57.295776F;
        float swing = MathHelper.cos(limbSwing * 0.6662F) * limbSwingAmount;
        bipedRightArm.rotateAngleX = -swing;
        bipedLeftArm.rotateAngleX = swing;
        bipedRightLeg.rotateAngleX = swing * 1.4F;
        bipedLeftLeg.rotateAngleX = -swing * 1.4F;
    }
}
