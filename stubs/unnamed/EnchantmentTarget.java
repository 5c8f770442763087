package unnamed;

/** Stand-in for the host game's EnchantmentTarget. */
public enum EnchantmentTarget {
    all, armor, armor_feet, armor_legs, armor_torso, armor_head, weapon, digger, bow
}
