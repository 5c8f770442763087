package unnamed;

/** Stand-in for the host game's NetherWartBlock. */
public class NetherWartBlock extends CropsBlock {
    public NetherWartBlock(int id) {
        super(id);
    }
}
