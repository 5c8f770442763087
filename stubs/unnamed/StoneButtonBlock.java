package unnamed;

/** Stand-in for the host game's StoneButtonBlock. */
public class StoneButtonBlock extends BushBlock {
    public StoneButtonBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.redstone);
    }

    /** Metadata bit 8 is pressed; the button lets go after its tick rate. */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0) return true;
        // Unlike the game's button, pressing only sets the metadata here, and neither the
        // neighbours nor the block the button sits on are told of the change.
        world.setBlockMetadataWithNotify(x, y, z, meta | 8, 3);
        world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, 0.6F);
        world.scheduleBlockUpdate(x, y, z, blockId, getTickRate(world));
        return true;
    }

    /** The scheduled update (the first commit's randomTick) releases the button. */
    @Override
    public void randomTick(World world, int x, int y, int z, java.util.Random random) {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) == 0) return;
        world.setBlockMetadataWithNotify(x, y, z, meta & 7, 3);
        world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, 0.5F);
    }

    @Override
    public int getTickRate(World world) { return 20; }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return (blockAccess.getBlockMetadata(x, y, z) & 8) != 0 ? 15 : 0; }
}
