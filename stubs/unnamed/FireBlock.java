package unnamed;

/** Stand-in for the host game's FireBlock. */
public class FireBlock extends Block {
    public FireBlock(int id) {
        super(id, Material.air);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
