package unnamed;

/** Stand-in for the host game's EndermanRenderer. */
public class EndermanRenderer extends LivingEntityRenderer {
    public EndermanRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/enderman.png";
    }
}
