/*
 * Turns grass or dirt into farmland when the hoe is used on it, costing one durability per use on
 * the server. A stack holds a single hoe, and its maximum damage comes from the material's
 * durability, for example 250 for IRON.
 */
package unnamed;

public class HoeItem extends Item {
	protected ToolMaterial material;
	
	public HoeItem(int itemId, ToolMaterial material) {
		super(itemId);
		this.material = material;
		maxStackSize = 1;
		setMaxDamage(material.getDurability());
		setCreativeTab(CreativeTab.tools);
	}
	
	@Override
	public boolean onItemUse(ItemStack itemstack, EntityPlayer player,
			World world, int x, int y, int z, int blockFace, float cursorX,
			float cursorY, float cursorZ) {
		if (!player.canUseItemOnBlock(x, y, z, blockFace, itemstack)) {
			return false;
		} else {
			int blockTarget = world.getBlockId(x, y, z);
			int aboveId = world.getBlockId(x, y + 1, z);

			// Only grass or dirt with free space above, not from the bottom face
			if (blockFace == 0 || aboveId != 0 || (blockTarget != Block.grassBlock.blockId && blockTarget != Block.dirtBlock.blockId)) {
				return false;
			} else {
				Block farmland = Block.farmlandBlock;
				// The sound plays on both sides. Volume is averaged with 1.0 and pitch is cut by a
				// fifth, so a step volume of 0.5 gives 0.75.
				world.playSoundEffect(x + 0.5f, y + 0.5f, z + 0.5f, farmland.stepSound.getSoundName(), (farmland.stepSound.getVolume() + 1.0f) / 2.0f, farmland.stepSound.getPitch() * 0.8f);

				// The client only reports success; the block change and durability loss happen on
				// the server.
				if (world.isRemote) {
					return true;
				} else {
					world.setBlock(x, y, z, farmland.blockId);
					itemstack.damageItem(1, player);
					return true;
				}
			}
		}
	}
	
	@Override
	public boolean isFull3D() {
		return true;
	}
	
	public String getMaterialName() {
		return material.toString();
	}
}
