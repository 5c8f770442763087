package unnamed;

/** Stand-in for the host game's DeadBushBlock. */
public class DeadBushBlock extends FlowerBlock {
    public DeadBushBlock(int id) {
        super(id);
    }
}
