package unnamed;

/** Stand-in for the host game's WitherModel. */
public class WitherModel extends BipedModel {
    public WitherModel() {
        super(0.0F, 0.0F, 64, 64);
    }

    /** The renderer rebuilds its model when this changes; the stand-in's never does. */
    public int getVersion() {
        return 1;
    }
}
