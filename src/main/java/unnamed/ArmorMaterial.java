/*
 * Fixed armor materials, each holding a durability factor, four per-type damage reduction values
 * and an enchantability. Durability multiplies the per-type base from ItemArmor by the factor, and
 * the repair item is chosen by comparing the constant against each material.
 */
package unnamed;

public enum ArmorMaterial
{
    CLOTH(5, new int[] {1, 3, 2, 1}, 15),
    CHAIN(15, new int[] {2, 5, 4, 1}, 12),
    IRON(15, new int[] {2, 6, 5, 2}, 9),
    GOLD(7, new int[] {2, 5, 3, 1}, 25),
    DIAMOND(33, new int[] {3, 8, 6, 3}, 10);

    private int durability;
    private int[] damageReduction;
    private int enchantability;

    /**
     * Returns a fresh copy, so writes into the result never touch the enum's own values.
     */
    public static ArmorMaterial[] copyValues()
    {
        return (ArmorMaterial[])values().clone();
    }

    private ArmorMaterial(int durability, int[] damageReduction, int enchantability)
    {
        this.durability = durability;
        this.damageReduction = damageReduction;
        this.enchantability = enchantability;
    }

    public int getDurability(int armorType)
    {
        // Durability is the per-type base from ItemArmor multiplied by this material's factor.
        return ItemArmor.maxDamageArray[armorType] * this.durability;
    }

    /**
     * armorType indexes a four-entry array, so it must be 0 to 3; for example IRON with type 1
     * gives 6.
     */
    public int getDamageReduction(int armorType)
    {
        return this.damageReduction[armorType];
    }

    public int getEnchantability()
    {
        return this.enchantability;
    }

    public int getRepairItem()
    {
        // CHAIN and IRON both map to the iron ingot; the final 0 is the fallback when no case
        // matches.
        return this == CLOTH ? Item.leather.itemId : (this == CHAIN ? Item.ironIngot.itemId : (this == GOLD ? Item.goldIngot.itemId : (this == IRON ? Item.ironIngot.itemId : (this == DIAMOND ? Item.diamond.itemId : 0))));
    }
}
