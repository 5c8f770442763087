package unnamed;

/** Stand-in for the host game's SignBlock. */
public class SignBlock extends Block {
    public SignBlock(int id, Class tileEntityClass, boolean standing) {
        super(id, Material.wood);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
