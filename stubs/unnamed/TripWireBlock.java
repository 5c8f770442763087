package unnamed;

/** Stand-in for the host game's TripWireBlock. */
public class TripWireBlock extends Block {
    public TripWireBlock(int id) {
        super(id, Material.circuits);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
