package unnamed;

/** Stand-in for the host game's GolemRenderer. */
public class GolemRenderer extends LivingEntityRenderer {
    public GolemRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/snowman.png";
    }
}
