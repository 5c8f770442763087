package unnamed;

/** Stand-in for the host game's PotatoesBlock. */
public class PotatoesBlock extends CropsBlock {
    public PotatoesBlock(int id) {
        super(id);
    }
}
