package unnamed;

/** Stand-in for the host game's GolemModel. */
public class GolemModel extends BipedModel {
    /** The arm that holds out the rose. */
    public ModelRenderer holdingArm;

    public GolemModel() {
        super(0.0F, -7.0F, 128, 128);
        holdingArm = bipedRightArm;
    }
}
