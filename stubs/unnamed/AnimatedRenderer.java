package unnamed;

/** Stand-in for the host game's AnimatedRenderer. */
public class AnimatedRenderer extends LivingEntityRenderer {
    public AnimatedRenderer(ModelBase model, float shadowSize) {
        super(model, shadowSize);
        texture = "/mob/chicken.png";
    }
}
