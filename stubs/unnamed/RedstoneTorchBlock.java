package unnamed;

/** Stand-in for the host game's RedstoneTorchBlock. */
public class RedstoneTorchBlock extends BushBlock {
    public final boolean lit;

    public RedstoneTorchBlock(int id, boolean lit) {
        super(id, Material.circuits);
        this.lit = lit;
    }

    @Override
    public boolean canProvidePower() { return lit; }

    /** A lit torch powers every side but the block it stands on (side 1 is its own top). */
    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return lit && side != 1 ? 15 : 0; }
}
