package unnamed;

/** Stand-in for the host game's ComparatorBlock. */
public class ComparatorBlock extends Block {
    public final boolean powered;

    public ComparatorBlock(int id, boolean powered) {
        super(id, Material.circuits);
        this.powered = powered;
    }

    /** Added to the world: sets up the tile entity. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityComparator());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    @Override
    public boolean canProvidePower() { return true; }

    /** The comparator puts out the signal its tile entity holds. */
    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
        TileEntity te = blockAccess.getTileEntity(x, y, z);
        return te instanceof TileEntityComparator ? ((TileEntityComparator) te).getOutputSignal() : 0;
    }

    @Override
    public boolean isOpaqueCube() { return false; }
}
