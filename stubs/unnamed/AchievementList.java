package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's AchievementList: the achievements the callers award, each with a
 * plain grid place and icon. Achievement widens the grid bounds and adds itself to the list.
 */
public class AchievementList {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static List achievements = new ArrayList();

    /**
     * Places and icons differ from the host's list, and achievements such as mineWood, buildHoe
     * and bakeCake are absent, so parents skip them: buildWorkbench hangs from openInventory, not
     * mineWood.
     */
    public static Achievement openInventory = make(0, "openInventory", 0, 0, new ItemStack(Item.allTabItem), null);
    public static Achievement buildWorkbench = make(1, "buildWorkbench", 2, 0, new ItemStack(Item.stick), openInventory);
    public static Achievement buildWoodenPickaxe = make(2, "buildPickaxe", 4, 0, new ItemStack(Item.woodenPickaxe), buildWorkbench);
    public static Achievement buildFurnace = make(3, "buildFurnace", 6, 0, new ItemStack(Item.flint), buildWoodenPickaxe);
    public static Achievement acquireIron = make(4, "acquireIron", 8, 0, new ItemStack(Item.ironIngot), buildFurnace);
    public static Achievement buildStonePickaxe = make(5, "buildBetterPickaxe", 4, 2, new ItemStack(Item.stonePickaxe), buildWoodenPickaxe);
    public static Achievement buildIronPickaxe = make(6, "buildIronPickaxe", 6, 2, new ItemStack(Item.ironPickaxe), acquireIron);
    public static Achievement buildGoldPickaxe = make(7, "buildGoldPickaxe", 8, 2, new ItemStack(Item.goldPickaxe), acquireIron);
    public static Achievement buildDiamondPickaxe = make(8, "buildDiamondPickaxe", 10, 2, new ItemStack(Item.diamondPickaxe), acquireIron);
    public static Achievement buildShears = make(9, "buildShears", 8, 4, new ItemStack(Item.shears), acquireIron);
    public static Achievement cookFish = make(10, "cookFish", 6, 4, new ItemStack(Item.cookedFish), buildFurnace);
    public static Achievement onARail = make(11, "onARail", 10, 4, new ItemStack(Item.ironIngot), acquireIron).setSpecial();
    public static Achievement killZombie = make(12, "killEnemy", 0, 4, new ItemStack(Item.arrow), buildWorkbench);
    public static Achievement overkill = make(13, "overkill", 0, 6, new ItemStack(Item.diamond), killZombie).setSpecial();
    public static Achievement portal = make(14, "portal", 2, 6, new ItemStack(Item.flintAndSteel), buildDiamondPickaxe);
    public static Achievement theEnd = make(15, "theEnd", 4, 6, new ItemStack(Item.enderPearl), portal).setSpecial();
    public static Achievement theEnd2 = make(16, "theEnd2", 6, 6, new ItemStack(Item.eyeOfEnder), theEnd).setSpecial();
    public static Achievement enchantItem = make(17, "enchantments", 8, 6, new ItemStack(Item.enchantedBook), buildDiamondPickaxe);
    public static Achievement buildBookcase = make(18, "bookcase", 10, 6, new ItemStack(Item.writableBook), enchantItem);

    private static Achievement make(int id, String key, int column, int row, ItemStack icon, Achievement parent) {
        return new Achievement(id, key, column, row, icon, parent).registerAchievement();
    }
}
