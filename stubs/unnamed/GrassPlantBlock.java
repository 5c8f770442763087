package unnamed;

/** Stand-in for the host game's GrassPlantBlock. */
public class GrassPlantBlock extends Block {
    public GrassPlantBlock(int id) {
        super(id, Material.vine);
        setCreativeTab(CreativeTab.decorations);
    }


    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) { return null; }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
}
