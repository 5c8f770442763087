package unnamed;

/** Stand-in for the host game's CarrotsBlock. */
public class CarrotsBlock extends CropsBlock {
    public CarrotsBlock(int id) {
        super(id);
    }
}
