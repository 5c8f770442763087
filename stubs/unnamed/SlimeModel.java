package unnamed;

/** Stand-in for the host game's SlimeModel. */
public class SlimeModel extends ModelBase {
    private final ModelRenderer body;

    /** The outer slime model passes 0, the inner cube is smaller. */
    public SlimeModel(float inflate) {
        body = new ModelRenderer(this, 0, 0);
        body.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8, inflate);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        body.render(scale);
    }
}
