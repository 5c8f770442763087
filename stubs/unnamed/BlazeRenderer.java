package unnamed;

/** Stand-in for the host game's BlazeRenderer. */
public class BlazeRenderer extends LivingEntityRenderer {
    public BlazeRenderer() {
        super(new BlazeModel(), 0.5F);
        texture = "/mob/fire.png";
    }
}
