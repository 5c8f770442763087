package unnamed;

/** Stand-in for the host game's SpiderRenderer. */
public class SpiderRenderer extends LivingEntityRenderer {
    public SpiderRenderer() {
        // Draws a biped model here, where the host game uses a spider model.
        super(new BipedModel(), 1.0F);
        texture = "/mob/spider.png";
    }
}
