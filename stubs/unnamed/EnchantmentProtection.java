package unnamed;

/** Stand-in for the host game's EnchantmentProtection. */
public class EnchantmentProtection {
    /** Fire ticks after fire protection; without enchantment levels the duration is unchanged. */
    public static int getFireDuration(Entity entity, int ticks) { return ticks; }
}
