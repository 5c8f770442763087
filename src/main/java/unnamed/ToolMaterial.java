/*
 * Enumerates tool materials, each carrying a level, durability, efficiency, harvest level and
 * enchantability fixed at construction, plus the block or item id used to repair tools made of it.
 */
package unnamed;

public enum ToolMaterial {
	WOOD (0, 59, 2.0f, 0, 15),
	STONE (1, 131, 4.0f, 1, 5),
	IRON (2, 250, 6.0f, 2, 14),
	EMERALD (3, 1561, 8.0f, 3, 10),
	GOLD (0, 32, 12.0f, 0, 22);

	/**
	 * Returns a new array of all five constants, which the caller may change without affecting
	 * other callers.
	 */
	public static ToolMaterial[] valuesCopy() {
		ToolMaterial[] copy = new ToolMaterial[values().length];
		System.arraycopy(values(), 0, copy, 0, copy.length);
		return copy;
	}
	
	private final int level;
	private final int durability;
	private final float efficiency;
	private final int harvestLevel;
	private final int enchantability;
	
	private ToolMaterial(int level, int durability, float efficiency,
			int harvestLevel, int enchantability) {
		this.level = level;
		this.durability = durability;
		this.efficiency = efficiency;
		this.harvestLevel = harvestLevel;
		this.enchantability = enchantability;
	}

	public int getDurability() {
		return durability;
	}
	
	public float getEfficiency() {
		return efficiency;
	}
	
	public int getHarvestLevel() {
		return harvestLevel;
	}
	
	public int getLevel() {
		return level;
	}

	public int getEnchantability() {
		return enchantability;
	}

	/**
	 * Wood and stone repair with block ids, while the other three use item ids. Every constant is
	 * matched, so the fallback 0 is not reached.
	 */
	public int getRepairItemId() {
		if (this == WOOD) return Block.woodPlanksBlock.blockId;
		if (this == STONE) return Block.stoneBrickBlock.blockId;
		if (this == GOLD) return Item.goldIngot.itemId;
		if (this == IRON) return Item.ironIngot.itemId;
		if (this == EMERALD) return Item.diamond.itemId;
		
		return 0;
	}
}
