package unnamed;

/** Stand-in for the host game's DragonRenderer. */
public class DragonRenderer extends LivingEntityRenderer {
    public DragonRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/enderdragon/ender.png";
    }
}
