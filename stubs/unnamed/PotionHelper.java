package unnamed;

/** Stand-in for the host game's PotionHelper. */
public class PotionHelper {
    /** The damage value after brewing an ingredient with the given effect into a potion of meta. */
    public static int applyIngredient(int meta, String effect) {
        return effect == null ? meta : meta | 1;
    }
}
