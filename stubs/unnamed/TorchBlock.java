package unnamed;

/** Stand-in for the host game's TorchBlock. */
public class TorchBlock extends Block {
    public TorchBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.decorations);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
