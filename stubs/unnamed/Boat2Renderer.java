package unnamed;

/** Stand-in for the host game's Boat2Renderer. */
public class Boat2Renderer extends LivingEntityRenderer {
    public Boat2Renderer(ModelBase model, ModelBase saddleModel, float shadowSize) {
        super(model, shadowSize);
        setSecondaryModel(saddleModel);
        texture = "/mob/pig.png";
    }
}
