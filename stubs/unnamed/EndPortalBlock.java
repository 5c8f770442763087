package unnamed;

/** Stand-in for the host game's EndPortalBlock. */
public class EndPortalBlock extends Block {
    public EndPortalBlock(int id, Material material) {
        super(id, material);
    }
}
