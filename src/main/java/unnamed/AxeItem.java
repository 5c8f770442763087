package unnamed;

public class AxeItem extends ToolItem {
	private static Block[] effectiveBlocks = new Block[] {
		Block.woodPlanksBlock,
		Block.bookshelfBlock,
		Block.logBlock,
		Block.chestBlock,
		Block.stoneSlabFullBlock,
		Block.stoneSlabHalfBlock,
		Block.pumpkinBlock,
		Block.litPumpkinBlock
	};
	
	protected AxeItem(int itemId, ToolMaterial material) {
		super(itemId, 3, material, effectiveBlocks);
	}
	
	@Override
	public float getMiningSpeed(ItemStack itemstack, Block block) {
		// A null block skips the material check and goes straight to the superclass.
		if (block != null) {
			if (block.material == Material.wood || block.material == Material.plants || block.material == Material.vine) {
				// Wood, plant and vine blocks are cut at the material's full efficiency.
				return efficiency;
			}
		}
		return super.getMiningSpeed(itemstack, block);
	}
}
