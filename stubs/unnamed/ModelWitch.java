package unnamed;

/** Stand-in for the host game's ModelWitch. */
public class ModelWitch extends BipedModel {
    public ModelWitch(int inflate) {
        super(inflate, 0.0F, 64, 128);
    }
}
