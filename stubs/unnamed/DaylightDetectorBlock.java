package unnamed;

/** Stand-in for the host game's DaylightDetectorBlock. */
public class DaylightDetectorBlock extends Block implements BlockTickable {
    public DaylightDetectorBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.redstone);
    }

    /** Added to the world: its ticker checks the sky once a second. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityTicker());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    /** The power (metadata) is 15 under open sky by day, else 0. */
    public void tick(World world, int x, int y, int z) {
        // Power is only 0 or 15 here; the game's detector grades it by the sun's height.
        int power = world.isDaytime() && world.canSeeSky(x, y + 1, z) ? 15 : 0;
        if (power != world.getBlockMetadata(x, y, z)) world.setBlockMetadataWithNotify(x, y, z, power, 3);
    }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return blockAccess.getBlockMetadata(x, y, z); }

    @Override
    public boolean isOpaqueCube() { return false; }
}
