package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host game's FurnaceRecipes: holds only the smelting results the callers
 * register (none by default), keyed by input item id, with the experience each gives.
 */
public class FurnaceRecipes {
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    private final Map<Integer, ItemStack> results = new HashMap<>();
    private final Map<Integer, Float> experience = new HashMap<>();

    public static FurnaceRecipes getInstance() {
        return instance;
    }

    public void addSmelting(int inputId, ItemStack result, float xp) {
        results.put(inputId, result);
        experience.put(result.itemId, xp);
    }

    public ItemStack getSmeltingResult(int inputId) {
        return results.get(inputId);
    }

    /** Experience per smelted result item of this id; 0 when unknown. */
    public float getExperience(int resultId) {
        return experience.getOrDefault(resultId, 0.0F);
    }

    public Map<Integer, ItemStack> getSmeltingList() {
        return results;
    }
}
