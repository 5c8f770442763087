package unnamed;

/** Stand-in for the host game's ItemArmor. */
public class ItemArmor extends Item {
    /** Base durability of helmet, chestplate, leggings and boots. */
    public static final int[] maxDamageArray = {11, 16, 15, 13};
    /** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
    public final int armorType;
    public int damageReduceAmount;

    /** A piece of the material's armour. */
    public ItemArmor(int id, ArmorMaterial material, int armorType) {
        super(id);
        this.armorType = armorType;
        this.damageReduceAmount = material.getDamageReduction(armorType);
        setMaxDamage(material.getDurability(armorType));
        setMaxStackSize(1);
        setCreativeTab(CreativeTab.combat);
    }

    /** Background icon of an empty armour slot; plain: none. */
    public static Icon getBackgroundIcon(int armorType) {
        // Always null here; the host game returns each slot's icon.
        return null;
    }
}
