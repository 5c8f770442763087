package unnamed;

/** Stand-in for the host game's CachedModelRenderer. */
public class CachedModelRenderer extends LivingEntityRenderer {
    public CachedModelRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/char.png";
    }
}
