package unnamed;

/** Stand-in for the host game's MooshroomRenderer. */
public class MooshroomRenderer extends LivingEntityRenderer {
    public MooshroomRenderer(ModelBase model, float shadowSize) {
        super(model, shadowSize);
        texture = "/mob/redcow.png";
    }
}
