package unnamed;

/** Stand-in for the host game's TripWireSourceBlock. */
public class TripWireSourceBlock extends Block {
    public TripWireSourceBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.redstone);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
