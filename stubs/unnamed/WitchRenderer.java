package unnamed;

/** Stand-in for the host game's WitchRenderer. */
public class WitchRenderer extends LivingEntityRenderer {
    public WitchRenderer(ModelBase model, ModelBase overlayModel, float shadowSize) {
        super(model, shadowSize);
        setSecondaryModel(overlayModel);
        texture = "/mob/villager/witch.png";
    }
}
