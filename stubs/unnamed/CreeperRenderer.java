package unnamed;

/** Stand-in for the host game's CreeperRenderer. */
public class CreeperRenderer extends LivingEntityRenderer {
    public CreeperRenderer() {
        // The game's creeper renderer draws a creeper model; this stub draws a biped model.
        super(new BipedModel(), 0.5F);
        texture = "/mob/creeper.png";
    }
}
