package unnamed;

/** Stand-in for the host game's ZombieModel. */
public class ZombieModel extends BipedModel {
    public ZombieModel() {
        super();
    }

    /** smallTexture selects the 64 x 32 armour texture layout. */
    public ZombieModel(float inflate, boolean smallTexture) {
        super(inflate, 0.0F, 64, smallTexture ? 32 : 64);
    }
}
