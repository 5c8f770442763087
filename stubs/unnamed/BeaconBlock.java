package unnamed;

/** Stand-in for the host game's BeaconBlock. */
public class BeaconBlock extends Block {
    public BeaconBlock(int id) {
        super(id, Material.glass);
        setCreativeTab(CreativeTab.misc);
    }

    /** Added to the world: sets up the tile entity. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new BeaconEntity());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.isRemote && world.getTileEntity(x, y, z) instanceof ItemStorage) player.displayGUIChest((ItemStorage) world.getTileEntity(x, y, z));
        return true;
    }
}
