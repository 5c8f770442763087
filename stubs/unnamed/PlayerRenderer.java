package unnamed;

/** Stand-in for the host game's PlayerRenderer. */
public class PlayerRenderer extends LivingEntityRenderer {
    public PlayerRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/char.png";
    }
}
