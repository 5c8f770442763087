package unnamed;

/** Stand-in for the host game's RedstoneDustBlock. */
public class RedstoneDustBlock extends BushBlock {
    public RedstoneDustBlock(int id) {
        super(id, Material.circuits);
    }

    /** The wire's power (0..15) is its metadata: the strongest neighbouring source, or a neighbouring wire's power less one. */
    public int computePower(World world, int x, int y, int z) {
        int power = 0;
        for (int side = 0; side < 6; side++) {
            int nx = x + EnumFacing.offsetX[side], ny = y + EnumFacing.offsetY[side], nz = z + EnumFacing.offsetZ[side];
            int id = world.getBlockId(nx, ny, nz);
            // Only face neighbours count; the game's wire also follows wires a step up or down.
            if (id == blockId) power = Math.max(power, world.getBlockMetadata(nx, ny, nz) - 1);
            else if (id != 0 && Block.blocksList[id].canProvidePower()) power = Math.max(power, Block.blocksList[id].getWeakPower(world, nx, ny, nz, EnumFacing.opposite[side]));
        }
        return power;
    }

    /** A neighbour changed: recompute, and pass a change on. */
    @Override
    public void onNeighborChanged(World world, int x, int y, int z, int neighborId) {
        int power = computePower(world, x, y, z);
        if (power != world.getBlockMetadata(x, y, z)) world.setBlockMetadataWithNotify(x, y, z, power, 3);
    }

    /** Added to the world. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) { onNeighborChanged(world, x, y, z, blockId); }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return blockAccess.getBlockMetadata(x, y, z); }
}
