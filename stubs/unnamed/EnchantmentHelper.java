package unnamed;

/** Stand-in for the host game's EnchantmentHelper. */
// Plain: items carry no enchantment levels here, so every modifier is 0.
public class EnchantmentHelper {
    public static int getEfficiencyModifier(EntityLiving entity) { return 0; }
    public static boolean getAquaAffinityModifier(EntityLiving entity) { return false; }
    public static int getFortuneModifier(EntityLiving entity) { return 0; }
    public static boolean hasSilkTouch(EntityLiving entity) { return false; }
    public static int getFireAspectModifier(EntityLiving entity) { return 0; }
    public static int getEnchantmentDamageModifier(EntityLiving attacker, EntityLiving target) { return 0; }
    public static int getKnockbackModifier(EntityLiving attacker, EntityLiving target) { return 0; }
}
