package unnamed;

import java.util.Random;

/** Stand-in for the host game's PressurePlateBlock: the metadata holds the plate's power. */
public class PressurePlateBlock extends BushBlock {
    protected final String texture;

    public PressurePlateBlock(int id, String texture, Material material) {
        super(id, material);
        setCreativeTab(CreativeTab.redstone);
        this.texture = texture;
        setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
    }

    /** Power 0..15 from what stands on the plate; any entity gives 15. */
    protected int computeRedstoneStrength(World world, int x, int y, int z) {
        return world.getEntitiesWithinAABB(Entity.class, getDetectionBox(x, y, z)).isEmpty() ? 0 : 15;
    }

    protected int getPowerFromMeta(int meta) { return meta == 1 ? 15 : 0; }
    protected int getMetaFromPower(int power) { return power > 0 ? 1 : 0; }

    protected AxisAlignedBB getDetectionBox(int x, int y, int z) {
        return AxisAlignedBB.getAABBPool().getAABB(x + 0.125D, y, z + 0.125D, x + 0.875D, y + 0.25D, z + 0.875D);
    }

    /** Re-reads the power from the entities on the plate and stores it. */
    public void updateState(World world, int x, int y, int z) {
        int power = computeRedstoneStrength(world, x, y, z);
        if (power != getPowerFromMeta(world.getBlockMetadata(x, y, z))) world.setBlockMetadataWithNotify(x, y, z, getMetaFromPower(power), 3);
        if (power > 0) world.scheduleBlockUpdate(x, y, z, blockId, getTickRate(world));
    }

    /** An entity inside the block. */
    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) { updateState(world, x, y, z); }

    @Override
    public void randomTick(World world, int x, int y, int z, Random random) { updateState(world, x, y, z); }

    @Override
    public boolean canProvidePower() { return true; }

    @Override
    public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) { return getPowerFromMeta(blockAccess.getBlockMetadata(x, y, z)); }
}
