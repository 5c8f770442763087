package unnamed;

/** Stand-in for the host game's PigRenderer. */
public class PigRenderer extends LivingEntityRenderer {
    public PigRenderer(ModelBase model, ModelBase saddleModel, float shadowSize) {
        super(model, shadowSize);
        setSecondaryModel(saddleModel);
        texture = "/mob/pig.png";
    }
}
