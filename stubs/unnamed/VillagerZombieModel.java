package unnamed;

/** Stand-in for the host game's VillagerZombieModel. */
public class VillagerZombieModel extends BipedModel {
    public VillagerZombieModel() {
        super(0.0F, 0.0F, 64, 64);
    }

    public VillagerZombieModel(float inflate, float offsetY, boolean smallTexture) {
        super(inflate, offsetY, 64, smallTexture ? 32 : 64);
    }

    /** The renderer rebuilds its villager models when this changes; the stand-in's never does. */
    public int getVersion() {
        return 1;
    }
}
