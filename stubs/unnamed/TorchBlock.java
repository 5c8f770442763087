package unnamed;

/** Stand-in for the host game's TorchBlock. */
public class TorchBlock extends LadderBlock {
    public TorchBlock(int id) {
        super(id);
    }
}
