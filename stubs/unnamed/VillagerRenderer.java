package unnamed;

/** Stand-in for the host game's VillagerRenderer. */
public class VillagerRenderer extends LivingEntityRenderer {
    public VillagerRenderer() {
        super(new BipedModel(), 0.5F);
        texture = "/mob/villager/villager.png";
    }
}
