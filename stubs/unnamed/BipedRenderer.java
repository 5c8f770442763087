package unnamed;

/** Stand-in for the host game's BipedRenderer. */
public class BipedRenderer extends LivingEntityRenderer {
    protected BipedModel bipedModel;
    protected BipedModel armorModelOuter;
    protected BipedModel armorModelInner;
    protected final float scale;

    public BipedRenderer(BipedModel model, float shadowSize) {
        this(model, shadowSize, 1.0F);
    }

    public BipedRenderer(BipedModel model, float shadowSize, float scale) {
        super(model, shadowSize);
        bipedModel = model;
        this.scale = scale;
        createArmorModels();
    }

    protected void createArmorModels() {
        armorModelOuter = new BipedModel(1.0F);
        armorModelInner = new BipedModel(0.5F);
    }
}
