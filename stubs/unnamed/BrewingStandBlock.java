package unnamed;

/** Stand-in for the host game's BrewingStandBlock. */
public class BrewingStandBlock extends Block {
    public BrewingStandBlock(int id) {
        super(id, Material.iron);
    }

    /** Added to the world: sets up the tile entity. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityBrewingStand());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.isRemote && world.getTileEntity(x, y, z) instanceof TileEntityBrewingStand) player.displayGUIBrewingStand((TileEntityBrewingStand) world.getTileEntity(x, y, z));
        return true;
    }

    @Override
    public boolean isOpaqueCube() { return false; }
}
