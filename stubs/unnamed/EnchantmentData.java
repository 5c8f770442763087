package unnamed;

/** Stand-in for the host game's EnchantmentData. */
public class EnchantmentData {
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
