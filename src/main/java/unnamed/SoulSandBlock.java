package unnamed;

public class SoulSandBlock extends Block{
	
	public SoulSandBlock(int id) {
		super(id, Material.sand);
		this.setCreativeTab(CreativeTab.buildingBlocks);
	}

	/*
	 * Collision box is 0.125 lower than a full block
	 */
	@Override
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		float inset = 0.125F;
		// The top of the box is at y + 0.875, so entities stand 1/8 of a block into it.
		return AxisAlignedBB.getAABBPool().getAABB((double)x, (double)y, (double)z,
				(double)(x + 1), (double)((float)(y + 1) - inset), (double)(z + 1));
	}

	/*
	 * Slows the entity down on the horizontal axes
	 */
	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
		// Each call keeps 40% of horizontal speed and leaves vertical motion alone.
		entity.motionX *= 0.4D;
		entity.motionZ *= 0.4D;
	}


}
