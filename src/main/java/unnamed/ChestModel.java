/*
 * Builds a chest from a lid, a latch and a base on a 64x64 texture, and draws them at a fixed
 * scale of 1/16. The lid and the latch pivot on the same hinge line (Y 7, Z 15), so callers open
 * the chest by setting lid.rotateAngleX and then calling renderParts.
 */
package unnamed;

public class ChestModel extends ModelBase {
    public ModelRenderer lid;
    public ModelRenderer base;
    public ModelRenderer latch;

    public ChestModel() {
        this.lid = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        // The lid extends toward negative Z from its hinge, so rotating it about X swings it up
        // from the back edge.
        this.lid.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
        this.lid.rotationPointZ = 15.0F;
        this.lid.rotationPointY = 7.0F;
        this.lid.rotationPointX = 1.0F;
        this.latch = new ModelRenderer(this, 0, 0).setTextureSize(64, 64);
        this.latch.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
        this.latch.rotationPointZ = 15.0F;
        this.latch.rotationPointY = 7.0F;
        this.latch.rotationPointX = 8.0F;
        this.base = new ModelRenderer(this, 0, 19).setTextureSize(64, 64);
        this.base.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
        this.base.rotationPointZ = 1.0F;
        this.base.rotationPointY = 6.0F;
        this.base.rotationPointX = 1.0F;
    }

    public void renderParts() {
        // Copying the lid angle before drawing keeps the latch, which shares the lid's pivot,
        // fixed to the front of the lid as it opens.
        this.latch.rotateAngleX = this.lid.rotateAngleX;
        this.lid.render(0.0625F);
        this.latch.render(0.0625F);
        this.base.render(0.0625F);
    }
}
