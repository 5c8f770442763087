package unnamed;

/** Stand-in for the host game's PigZombieRenderer. */
public class PigZombieRenderer extends LivingEntityRenderer {
    public PigZombieRenderer() {
        super(new ZombieModel(), 0.5F);
        texture = "/mob/pigzombie.png";
    }
}
