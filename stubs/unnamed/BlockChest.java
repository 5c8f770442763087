package unnamed;

/** Stand-in for the host game's BlockChest. */
public class BlockChest extends Block {
    public final int chestType;

    public BlockChest(int id, int chestType) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.decorations);
        this.chestType = chestType;
    }

    /** Added to the world: sets up the tile entity. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityChestLike());
    }

    /** A neighbour changed: the chest looks for its neighbours again. */
    @Override
    public void onNeighborChanged(World world, int x, int y, int z, int neighborId) {
        TileEntity te = world.getTileEntity(x, y, z);
        if (te != null) te.updateContainingBlockInfo();
    }

    @Override
    public boolean hasTileEntity() { return true; }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.isRemote && world.getTileEntity(x, y, z) instanceof ItemStorage) player.displayGUIChest((ItemStorage) world.getTileEntity(x, y, z));
        return true;
    }
}
