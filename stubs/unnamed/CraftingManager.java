package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host game's CraftingManager: holds only the recipes the callers register
 * (none by default) and finds the one a crafting grid matches.
 */
public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();
    private final List<Recipe> recipes = new ArrayList<>();

    /** A recipe: shaped (a width x height grid of item ids, -1 for empty) or shapeless (ids). */
    public static class Recipe {
        final ItemStack result;
        final int width;
        final int height;
        final int[] ids;
        final boolean shaped;

        Recipe(ItemStack result, int width, int height, int[] ids, boolean shaped) {
            this.result = result;
            this.width = width;
            this.height = height;
            this.ids = ids;
            this.shaped = shaped;
        }

        boolean matches(CraftMatrix grid) {
            return shaped ? matchesShaped(grid) : matchesShapeless(grid);
        }

        /**
         * Tries each offset of the pattern in the grid, but never its mirror image, which the host
         * game's shaped recipes also accept.
         */
        private boolean matchesShaped(CraftMatrix grid) {
            for (int dx = 0; dx <= grid.getWidth() - width; dx++) {
                for (int dy = 0; dy <= grid.getHeight() - height; dy++) {
                    if (matchesAt(grid, dx, dy)) {
                        return true;
                    }
                }
            }
            return false;
        }

        private boolean matchesAt(CraftMatrix grid, int dx, int dy) {
            for (int x = 0; x < grid.getWidth(); x++) {
                for (int y = 0; y < grid.getHeight(); y++) {
                    int rx = x - dx;
                    int ry = y - dy;
                    int want = rx >= 0 && ry >= 0 && rx < width && ry < height ? ids[ry * width + rx] : -1;
                    ItemStack have = grid.getStackInRowAndColumn(y, x);
                    // Only item ids are compared here. The host game's recipes also compare damage
                    // values unless the recipe allows any.
                    if ((have == null ? -1 : have.itemId) != want) {
                        return false;
                    }
                }
            }
            return true;
        }

        private boolean matchesShapeless(CraftMatrix grid) {
            List<Integer> left = new ArrayList<>();
            for (int id : ids) {
                left.add(id);
            }
            for (int i = 0; i < grid.getSize(); i++) {
                ItemStack have = grid.getSlot(i);
                if (have != null && !left.remove(Integer.valueOf(have.itemId))) {
                    return false;
                }
            }
            return left.isEmpty();
        }
    }

    public static CraftingManager getInstance() {
        return instance;
    }

    /**
     * Shaped recipe: row strings, then pairs of a character and an Item, Block or ItemStack;
     * a space is an empty cell.
     */
    public Recipe addRecipe(ItemStack result, Object... pattern) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        while (i < pattern.length && pattern[i] instanceof String) {
            rows.add((String) pattern[i++]);
        }
        Map<Character, Integer> keys = new HashMap<>();
        for (; i + 1 < pattern.length; i += 2) {
            keys.put((Character) pattern[i], idOf(pattern[i + 1]));
        }
        int width = 0;
        for (String r : rows) {
            width = Math.max(width, r.length());
        }
        int[] ids = new int[width * rows.size()];
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < width; x++) {
                String r = rows.get(y);
                ids[y * width + x] = x < r.length() ? keys.getOrDefault(r.charAt(x), -1) : -1;
            }
        }
        Recipe recipe = new Recipe(result, width, rows.size(), ids, true);
        recipes.add(recipe);
        return recipe;
    }

    /** Shapeless recipe: the ingredients (Item, Block or ItemStack) in any cells. */
    public Recipe addShapelessRecipe(ItemStack result, Object... ingredients) {
        int[] ids = new int[ingredients.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = idOf(ingredients[i]);
        }
        Recipe recipe = new Recipe(result, 0, 0, ids, false);
        recipes.add(recipe);
        return recipe;
    }

    private static int idOf(Object o) {
        if (o instanceof Item) {
            return ((Item) o).itemId;
        }
        if (o instanceof Block) {
            return ((Block) o).blockId;
        }
        return ((ItemStack) o).itemId;
    }

    public List<Recipe> getRecipeList() {
        return recipes;
    }

    /** A copy of the result of the first recipe the grid matches, or null. */
    public ItemStack findMatchingRecipe(CraftMatrix grid, World world) {
        for (Recipe r : recipes) {
            if (r.matches(grid)) {
                return r.result.copy();
            }
        }
        return null;
    }
}
