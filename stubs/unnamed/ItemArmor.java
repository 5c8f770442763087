package unnamed;

/** Stand-in for the host game's ItemArmor. */
public class ItemArmor extends Item {
    /** 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
    public final int armorType;
    public int damageReduceAmount;

    public ItemArmor(int id, int armorType, int damageReduceAmount) {
        super(id);
        this.armorType = armorType;
        this.damageReduceAmount = damageReduceAmount;
        setMaxStackSize(1);
    }

    /** Background icon of an empty armour slot; plain: none. */
    public static GlyphInfo getBackgroundIcon(int armorType) {
        return null;
    }
}
