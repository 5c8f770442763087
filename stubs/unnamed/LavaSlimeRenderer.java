package unnamed;

/** Stand-in for the host game's LavaSlimeRenderer. */
public class LavaSlimeRenderer extends LivingEntityRenderer {
    public LavaSlimeRenderer() {
        super(new SlimeModel(0.0F), 0.25F);
        texture = "/mob/lava.png";
    }
}
