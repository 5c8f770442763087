package unnamed;

/** Stand-in for the host game's PortalBlock. */
public class PortalBlock extends BushBlock {
    public PortalBlock(int id) {
        super(id, Material.portal);
    }
}
