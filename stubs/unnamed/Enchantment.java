package unnamed;

/** Stand-in for the host game's Enchantment. */
public class Enchantment {
    public static final Enchantment[] enchantmentsList = new Enchantment[256];

    public final int effectId;
    public EnchantmentTarget type;

    public Enchantment(int effectId, EnchantmentTarget type) {
        this.effectId = effectId;
        this.type = type;
        // Duplicates overwrite here; the host game throws instead.
        enchantmentsList[effectId] = this;
    }

    public int getMaxLevel() { return 1; }
}
