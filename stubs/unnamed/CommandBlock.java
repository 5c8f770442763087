package unnamed;

/** Stand-in for the host game's CommandBlock. */
public class CommandBlock extends Block {
    public CommandBlock(int id) {
        super(id, Material.iron);
    }

    /** Added to the world: sets up the tile entity. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityCommandBlock());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    /** Opens the command block's screen (the first commit's displayGUITileEntity is that hook). */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity te = world.getTileEntity(x, y, z);
        if (te instanceof TileEntityCommandBlock) player.displayGUITileEntity(te);
        return true;
    }

    /** A neighbour changed: a new redstone signal runs the command once. */
    @Override
    public void onNeighborChanged(World world, int x, int y, int z, int neighborId) {
        if (world.isRemote) return;
        boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
        int meta = world.getBlockMetadata(x, y, z);
        boolean wasPowered = (meta & 1) != 0;
        if (powered && !wasPowered) {
            world.setBlockMetadataWithNotify(x, y, z, meta | 1, 4);
            TileEntity te = world.getTileEntity(x, y, z);
            if (te instanceof TileEntityCommandBlock) ((TileEntityCommandBlock) te).trigger(world);
        } else if (!powered && wasPowered) {
            world.setBlockMetadataWithNotify(x, y, z, meta & ~1, 4);
        }
    }
}
