/*
 * Places a hanging decoration when used on a block side. onItemUse builds a painting or item frame
 * through createEntity for the configured class. If the entity reports a valid surface, it is
 * spawned on the server only.
 */
package unnamed;

public class HangingEntityItem extends Item {
	private final Class entityClass;
	
	public HangingEntityItem(int itemId, Class entityClass) {
		super(itemId);
		this.entityClass = entityClass;
		setCreativeTab(CreativeTab.decorations);
	}
	
	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player,
			World world, int x, int y, int z, int blockFace, float cursorX,
			float cursorY, float cursorZ) {
		// Faces 0 and 1 are refused, so only the four remaining faces can hold a hanging entity.
		if (blockFace == 0) return false;
		if (blockFace == 1) return false;

		HangingEntity entity = createEntity(world, x, y, z, Facing.facings[blockFace]);
		
		if (!player.canUseItemOnBlock(x, y, z, blockFace, itemstack)) {
			return false;
		} else {
			if (entity != null && entity.onValidSurface()) {
				if (!world.isRemote) {
					world.spawnEntityInWorld(entity);
				}

				// The stack shrinks on client and server alike, while the entity itself is added
				// to the world only on the server.
				--itemstack.stackSize;
			}

			return true;
		}
	}
	
	private HangingEntity createEntity(World world, int x, int y, int z, int dir) {
		if (entityClass == PaintingEntity.class) {
			return new PaintingEntity(world, x, y, z, dir);
		} else if (entityClass == ItemFrameEntity.class) {
			return new ItemFrameEntity(world, x, y, z, dir);
		} else {
			return null;
		}
	}
}
