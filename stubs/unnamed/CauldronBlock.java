package unnamed;

/** Stand-in for the host game's CauldronBlock. */
public class CauldronBlock extends Block {
    public CauldronBlock(int id) {
        super(id, Material.iron);
    }
}
