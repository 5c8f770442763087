package unnamed;

import java.util.Random;

/**
 * Generates random "enchantment-like" names used for UI flavor text.
 * The generator provides simple word composition to create pseudo-enchant names.
 */
public class EnchantNameGenerator {

    /**
     * There is one shared instance. Names depend on the last seed and on how many calls have been
     * made since.
     */
    public static final EnchantNameGenerator INSTANCE = new EnchantNameGenerator();
    /** RNG used to assemble words when generating names. */
    private Random random;
    /** Word pool for generating pseudo-random enchantment names. */
    private String[] words;

    /**
     * Private constructor initializes the internal RNG and word list.
     */
    private EnchantNameGenerator() {
        random = new Random();
        words = "the elder scrolls klaatu berata niktu xyzzy bless curse light darkness fire air earth water hot dry cold wet ignite snuff embiggen twist shorten stretch fiddle destroy imbue galvanize enchant free limited range of towards inside sphere cube self other ball mental physical grow shrink demon elemental spirit animal creature beast humanoid undead fresh stale"
                .split(" ");
    }

    /**
     * Generates a pseudo-random name composed of 3-4 words drawn from the
     * internal word list.
     *
     * @return generated name
     */
    public String generateName() {
        // Each name has 3 or 4 words drawn with replacement, so a word can repeat.
        int wordCount = random.nextInt(2) + 3;
        String name = "";
        for (int index = 0; index < wordCount; index++) {
            if (index > 0) {
                name = name + " ";
            }
            name = name + words[random.nextInt(words.length)];
        }

        return name;
    }

    /**
     * Seed the internal RNG (useful for deterministic behavior).
     *
     * @param seed RNG seed
     */
    public void setSeed(long seed) {
        // After reseeding, the same sequence of generateName calls returns the same names.
        random.setSeed(seed);
    }
}
