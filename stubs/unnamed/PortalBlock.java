package unnamed;

/** Stand-in for the host game's PortalBlock. */
public class PortalBlock extends Block {
    public PortalBlock(int id) {
        super(id, Material.portal);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
