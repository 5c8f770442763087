package unnamed;

/** Stand-in for the host game's BobbingRenderer. */
public class BobbingRenderer extends LivingEntityRenderer {
    public BobbingRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/char.png";
    }
}
