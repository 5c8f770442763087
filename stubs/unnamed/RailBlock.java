package unnamed;

/** Stand-in for the host game's RailBlock. */
public class RailBlock extends Block {
    public RailBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.transportation);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
