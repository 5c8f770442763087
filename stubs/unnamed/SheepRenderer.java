package unnamed;

/** Stand-in for the host game's SheepRenderer. */
public class SheepRenderer extends LivingEntityRenderer {
    public SheepRenderer(ModelBase model, float shadowSize) {
        super(model, shadowSize);
        texture = "/mob/sheep.png";
    }
}
