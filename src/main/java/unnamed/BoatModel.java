/*
 * Builds a static boat from five boxes: a floor slab and four side walls. All five pivot at Y 4,
 * and the render method draws the five boxes and ignores every animation argument.
 */
package unnamed;

public class BoatModel extends ModelBase {
    public ModelRenderer[] planks = new ModelRenderer[5];

    public BoatModel() {
        this.planks[0] = new ModelRenderer(this, 0, 8);
        this.planks[1] = new ModelRenderer(this, 0, 0);
        this.planks[2] = new ModelRenderer(this, 0, 0);
        this.planks[3] = new ModelRenderer(this, 0, 0);
        this.planks[4] = new ModelRenderer(this, 0, 0);
        final int width = 24;
        final int barHeight = 6;
        final int depth = 20;
        final int pivotY = 4;
        // With width 24 and depth 20, integer division gives a floor box of 24 by 16 by 4 starting
        // at (-12, -8, -3). The quarter turn about X set below lays it flat.
        this.planks[0].addBox(-width / 2, -depth / 2 + 2, -3.0F, width, depth - 4, 4, 0.0F);
        this.planks[0].setRotationPoint(0.0F, pivotY, 0.0F);
        // Each wall is one identical 20x6x2 box. The pivot points and the Y rotations below move
        // the copies to the left (X -11), right (X 11), back (Z -9) and front (Z 9) edges.
        this.planks[1].addBox(-width / 2 + 2, -barHeight - 1, -1.0F, width - 4, barHeight, 2, 0.0F);
        this.planks[1].setRotationPoint(-width / 2 + 1, pivotY, 0.0F);
        this.planks[2].addBox(-width / 2 + 2, -barHeight - 1, -1.0F, width - 4, barHeight, 2, 0.0F);
        this.planks[2].setRotationPoint(width / 2 - 1, pivotY, 0.0F);
        this.planks[3].addBox(-width / 2 + 2, -barHeight - 1, -1.0F, width - 4, barHeight, 2, 0.0F);
        this.planks[3].setRotationPoint(0.0F, pivotY, -depth / 2 + 1);
        this.planks[4].addBox(-width / 2 + 2, -barHeight - 1, -1.0F, width - 4, barHeight, 2, 0.0F);
        this.planks[4].setRotationPoint(0.0F, pivotY, depth / 2 - 1);
        // Plank 4 keeps a zero Y rotation, and the other walls turn by three quarters, one quarter
        // and one half of a turn so that each faces the edge it is pivoted on.
        this.planks[0].rotateAngleX = 1.5707964F;
        this.planks[1].rotateAngleY = 4.712389F;
        this.planks[2].rotateAngleY = 1.5707964F;
        this.planks[3].rotateAngleY = 3.1415927F;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The bound of 5 matches the planks array, so the loop must change if the number of planks
        // changes.
        for (int i = 0; i < 5; ++i) {
            this.planks[i].render(scale);
        }
    }
}
