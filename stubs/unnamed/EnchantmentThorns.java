package unnamed;

import java.util.Random;

/** Stand-in for the host game's EnchantmentThorns. */
public class EnchantmentThorns {
    /** Hurts the attacker back; without enchantment levels nothing happens. */
    public static void applyThornsEnchantment(EntityLiving wearer, EntityLiving attacker, Random rand) {}
}
