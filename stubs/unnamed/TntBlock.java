package unnamed;

/** Stand-in for the host game's TntBlock. */
public class TntBlock extends Block {
    public TntBlock(int id) {
        // Real TNT uses its own material.
        super(id, Material.cloth);
        setCreativeTab(CreativeTab.redstone);
    }

    /** Set off (the first commit calls it with 1 when flint and steel lights it): a primed TNT takes the block's place. */
    @Override
    public void onBlockDestroyed(World world, int x, int y, int z, int meta) {
        if (!world.isRemote && (meta & 1) == 1) world.spawnEntityInWorld(new PrimedTnt(world, x + 0.5D, y + 0.5D, z + 0.5D, null));
    }
}
