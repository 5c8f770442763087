package unnamed;

/** Stand-in for the host game's SkeletonRenderer. */
public class SkeletonRenderer extends LivingEntityRenderer {
    public SkeletonRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/skeleton.png";
    }
}
