package unnamed;

public class BookModel extends ModelBase {
    /**
     * A depth of 0 makes each cover and the spine a flat plane.
     */
    public ModelRenderer leftCover = new ModelRenderer(this).setTextureOffset(0, 0).addBox(-6.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer rightCover = new ModelRenderer(this).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
    public ModelRenderer leftPages;
    public ModelRenderer rightPages;
    public ModelRenderer flippingPageFront;
    public ModelRenderer flippingPageBack;
    public ModelRenderer spine = new ModelRenderer(this).setTextureOffset(12, 0).addBox(-1.0F, -5.0F, 0.0F, 2, 10, 0);

    public BookModel() {
        // The two page blocks span -0.99..0.01 and -0.01..0.99 in z, so their inner faces sit
        // 0.02 apart instead of both lying at z 0.
        this.leftPages = new ModelRenderer(this).setTextureOffset(0, 10).addBox(0.0F, -4.0F, -0.99F, 5, 8, 1);
        this.rightPages = new ModelRenderer(this).setTextureOffset(12, 10).addBox(0.0F, -4.0F, -0.01F, 5, 8, 1);
        // Both flipping pages use the same texture region, at 24,10.
        this.flippingPageFront = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
        this.flippingPageBack = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
        this.leftCover.setRotationPoint(0.0F, 0.0F, -1.0F);
        this.rightCover.setRotationPoint(0.0F, 0.0F, 1.0F);
        // The spine plane is turned a quarter turn so it faces sideways.
        this.spine.rotateAngleY = 1.5707964F;
    }

    @Override
    public void render(Entity entity, float time, float frontFlip, float backFlip, float spread, float pitch, float scale) {
        this.setRotationAngles(time, frontFlip, backFlip, spread, pitch, scale, entity);
        this.leftCover.render(scale);
        this.rightCover.render(scale);
        this.spine.render(scale);
        this.leftPages.render(scale);
        this.rightPages.render(scale);
        this.flippingPageFront.render(scale);
        this.flippingPageBack.render(scale);
    }

    @Override
    public void setRotationAngles(float time, float frontFlip, float backFlip, float spread, float pitch, float scale, Entity entity) {
        // Opening angle slowly wobbles with time and scales with the spread.
        float angle = (MathHelper.sin(time * 0.02F) * 0.1F + 1.25F) * spread;
        // The left cover's box extends in -x, so it gets an extra π to open as the mirror of the
        // right cover.
        this.leftCover.rotateAngleY = 3.1415927F + angle;
        this.rightCover.rotateAngleY = -angle;
        this.leftPages.rotateAngleY = angle;
        this.rightPages.rotateAngleY = -angle;
        // The flip value moves the page linearly from +angle (0) through 0 (0.5) to -angle (1).
        this.flippingPageFront.rotateAngleY = angle - angle * 2.0F * frontFlip;
        this.flippingPageBack.rotateAngleY = angle - angle * 2.0F * backFlip;
        // All four page parts share the same Z tilt, sin(angle).
        this.leftPages.rotateAngleZ = MathHelper.sin(angle);
        this.rightPages.rotateAngleZ = MathHelper.sin(angle);
        this.flippingPageFront.rotateAngleZ = MathHelper.sin(angle);
        this.flippingPageBack.rotateAngleZ = MathHelper.sin(angle);
    }
}
