package unnamed;

/**
 * Stand-in for the host game's ModelBook: two covers hinged at a spine; the fourth render
 * argument (0 shut .. 1 open) spreads the covers. Pages are not modelled.
 */
public class ModelBook extends ModelBase {
    public ModelRenderer coverLeft = new ModelRenderer(this).setTextureOffset(0, 0).addBox(-6.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer coverRight = new ModelRenderer(this).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer spine = new ModelRenderer(this).setTextureOffset(12, 0).addBox(-1.0F, -5.0F, 0.0F, 2, 10, 0);

    public ModelBook() {
        coverLeft.setRotationPoint(0.0F, 0.0F, -1.0F);
        coverRight.setRotationPoint(0.0F, 0.0F, 1.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float flipLeft, float flipRight, float openness, float headPitch, float scale) {
        setRotationAngles(limbSwing, flipLeft, flipRight, openness, headPitch, scale, entity);
        coverLeft.render(scale);
        coverRight.render(scale);
        spine.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float flipLeft, float flipRight, float openness, float headPitch, float scale, Entity entity) {
        // The flip arguments and limbSwing are ignored here; the game's book uses them to turn its
        // pages.
        float angle = (float) Math.PI / 2.0F * openness;
        coverLeft.rotateAngleY = (float) Math.PI + angle;
        coverRight.rotateAngleY = -angle;
        spine.rotateAngleY = angle;
    }
}
