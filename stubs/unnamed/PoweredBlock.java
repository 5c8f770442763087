package unnamed;

/** Stand-in for the host game's PoweredBlock. */
public class PoweredBlock extends Block {
    public PoweredBlock(int id) {
        super(id, Material.iron);
        setCreativeTab(CreativeTab.redstone);
    }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return 15; }
}
