package unnamed;

/** Stand-in for the host game's LadderBlock. */
public class LadderBlock extends Block {
    public LadderBlock(int id) {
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
