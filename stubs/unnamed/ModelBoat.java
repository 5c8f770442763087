package unnamed;

/** Stand-in for the host game's ModelBoat. */
public class ModelBoat extends ModelBase {
    public final float inflate;

    public ModelBoat() {
        this(0.0F);
    }

    public ModelBoat(float inflate) {
        this.inflate = inflate;
    }
}
