/*
 * Tests for container screens, opened the ways the game opens them: right-clicking a block under
 * the player, the inventory key, or the player's own display hook. The tests then click slots at
 * their centres and check the cursor stack, the slots and the player's levels. The click helper
 * and rightClickBlockBelow are shared by every test. reset runs after each test and undoes all the
 * shared state the tests touch: the open screen, held keys and mouse, any added recipe,
 * inventories, pitch, creative mode, levels, the block at (0, 63, 0) and the static creative tab.
 * A test that adds a recipe must store it in the recipe field so reset can remove it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import testutil.TestGame;

/** Container screens opened the way the game opens them: right-click on a block, E, the player's hooks. */
class ContainerScreensTest {

    /**
     * JUnit makes a new test instance for each test, but TestGame hands every instance the same
     * game and player.
     */
    private final Minecraft mc = TestGame.get();
    private final ClientPlayer player = mc.player;
    /**
     * Null unless a test adds a recipe; reset removes only that one.
     */
    private CraftingManager.Recipe recipe;

    @AfterEach
    void reset() throws ReflectiveOperationException {
        mc.displayGuiScreen(null);
        TestGame.setKeyDown(Keyboard.KEY_LSHIFT, false);
        TestGame.setKeyDown(Keyboard.KEY_E, false);
        MouseState.setLeftDown(false);
        // Without this, a test recipe would stay in the global crafting list and change the
        // results of later tests.
        if (recipe != null) CraftingManager.getInstance().getRecipeList().remove(recipe);
        player.inventory.setCursorStack(null);
        Arrays.fill(player.inventory.mainInventory, null);
        Arrays.fill(player.inventory.armorInventory, null);
        player.rotationPitch = 0.0F;
        player.abilities.isCreativeMode = false;
        player.experienceLevel = 0;
        // Puts grass back where rightClickBlockBelow placed a workbench, table, stand or command
        // block.
        mc.world.setBlock(0, 63, 0, Block.grassBlock.blockId);
        Field tab = CreativeScreen.class.getDeclaredField("selectedTab");
        tab.setAccessible(true);
        tab.setInt(null, CreativeTab.buildingBlocks.getId());
    }

    /** Looks straight down at the block under the player (0, 63, 0) and right-clicks it. */
    private ScreenBase rightClickBlockBelow(Block block) {
        mc.world.setBlock(0, 63, 0, block.blockId);
        // Pitch 90 looks straight down, so the right-click hits the block just placed under the
        // player.
        player.rotationPitch = 90.0F;
        mc.playerController.onPlayerRightClick(player, mc.world);
        // Whatever screen the click opened, or null if none did.
        return mc.currentScreen;
    }

    private static void click(GuiContainer screen, int slot, int button) {
        InventorySlot s = screen.container.getSlot(slot);
        // Slot positions are relative to the panel, and adding 8 hits the middle of the 16-pixel
        // slot.
        screen.mouseClicked(screen.guiLeft + s.xPosition + 8, screen.guiTop + s.yPosition + 8, button);
    }

    @Test
    void craftingInTheTableGridAndTakingTheResult() {
        // A shaped recipe of one column: two stone stacked vertically make four sticks.
        recipe = CraftingManager.getInstance().addRecipe(new ItemStack(Item.stick, 4), "#", "#", '#', Block.stoneBlock);
        CraftingScreen screen = assertInstanceOf(CraftingScreen.class, rightClickBlockBelow(Block.workbenchBlock));
        mc.renderFrame(0.0F);
        player.inventory.setCursorStack(new ItemStack(Block.stoneBlock, 3));
        // Grid slots 1 to 9 run row by row after result slot 0, so 2 is the top middle and 5 the
        // centre below it. Each right click places one stone, so 3 becomes 1.
        click(screen, 2, 1); // right button: one stone into the grid's top middle
        click(screen, 5, 1); // and one below it
        assertEquals(1, player.inventory.getCursorStack().stackSize);
        assertEquals(Item.stick.itemId, screen.container.getSlot(0).getStack().itemId, "the result shows the recipe");

        player.inventory.setCursorStack(null);
        // A left click on the result with an empty cursor takes the crafted stack.
        click(screen, 0, 0);
        ItemStack taken = player.inventory.getCursorStack();
        assertEquals(Item.stick.itemId, taken.itemId);
        assertEquals(4, taken.stackSize);
        assertNull(screen.container.getSlot(2).getStack(), "taking the result uses one item of each cell");
        assertNull(screen.container.getSlot(5).getStack());
        assertNull(screen.container.getSlot(0).getStack(), "an empty grid shows no result");
    }

    @Test
    void theResultSlotTakesNothingAndACraftedBucketComesBackEmpty() {
        recipe = CraftingManager.getInstance().addShapelessRecipe(new ItemStack(Block.glowstoneBlock), Item.milkBucket, Block.stoneBlock);
        CraftingScreen screen = assertInstanceOf(CraftingScreen.class, rightClickBlockBelow(Block.workbenchBlock));
        player.inventory.setCursorStack(new ItemStack(Item.milkBucket));
        // Slot 1 is the top-left cell. The whole bucket goes in on a left click.
        click(screen, 1, 0);
        player.inventory.setCursorStack(new ItemStack(Block.stoneBlock, 2));
        // A right click into slot 9, the bottom-right cell, drops one of the two stones.
        click(screen, 9, 1);
        ItemStack stone = player.inventory.getCursorStack();
        click(screen, 0, 0);
        // The cursor keeps the very same stack object: the click neither put it in nor crafted.
        assertSame(stone, player.inventory.getCursorStack(), "a held stack can't be put into the result slot");
        assertEquals(1, stone.stackSize);

        player.inventory.setCursorStack(null);
        click(screen, 0, 0);
        assertEquals(Block.glowstoneBlock.blockId, player.inventory.getCursorStack().itemId);
        assertNull(screen.container.getSlot(1).getStack(), "the milk is used");
        // The inventory was emptied by reset, so the bucket lands in its first slot.
        assertEquals(Item.emptyBucket.itemId, player.inventory.mainInventory[0].itemId, "its bucket goes to the inventory");
    }

    /** Selects the creative inventory's tab by pressing and releasing the mouse on it. */
    private static void clickTab(CreativeScreen screen, CreativeTab tab) {
        // Column 5 sits at the panel's right edge. Other columns are 29 apart. Adding 14 reaches a
        // tab's middle. Top-row tabs are clicked 16 above the panel, and the rest 16 below it.
        int x = screen.guiLeft + (tab.getColumn() == 5 ? screen.xSize - 28 + 2 : tab.getColumn() * 29) + 14;
        int y = screen.guiTop + (tab.isTopRow() ? -16 : screen.ySize + 16);
        // Both press and release are sent, as a real click would send them. The assert checks that
        // the tab was selected.
        screen.mouseClicked(x, y, 0);
        screen.mouseReleased(x, y, 0);
        assertEquals(tab.getId(), screen.getSelectedTab());
    }

    @Test
    void shiftClickMovesStacksBetweenHotbarInventoryAndArmour() {
        mc.playerController.openInventory(player);
        CreativeScreen screen = assertInstanceOf(CreativeScreen.class, mc.currentScreen);
        clickTab(screen, CreativeTab.inventory);
        player.inventory.mainInventory[0] = new ItemStack(Block.stoneBlock, 10);
        ItemArmor helmet = null;
        // Scans every item and keeps the last armour piece with armorType 0. Null entries fail
        // instanceof and are skipped.
        for (Item item : Item.itemsById) {
            if (item instanceof ItemArmor && ((ItemArmor) item).armorType == 0) helmet = (ItemArmor) item;
        }
        player.inventory.mainInventory[9] = new ItemStack(helmet);
        player.inventory.mainInventory[10] = new ItemStack(Block.stoneBlock, 60);
        // The screen sees shift as held through TestGame's key state; reset releases it.
        TestGame.setKeyDown(Keyboard.KEY_LSHIFT, true);

        // The 10 stones first fill slot 10 from 60 to 64. The 6 left go to slot 11, since slot 9
        // holds the helmet.
        click(screen, 36, 0); // the first hotbar slot
        assertNull(player.inventory.mainInventory[0], "a hotbar stack moves up into the main inventory");
        assertEquals(64, player.inventory.mainInventory[10].stackSize, "it first fills a stack of the same item");
        assertEquals(6, player.inventory.mainInventory[11].stackSize, "then the next free slot");

        click(screen, 9, 0); // the helmet in the main inventory
        assertNull(player.inventory.mainInventory[9]);
        // The armour slot is read from the player's own container, where slot 5 is the helmet
        // slot.
        assertSame(helmet, player.playerContainer.getSlot(5).getStack().getItem(), "armour goes to its armour slot");
        // Shift-clicking the armour slot sends the helmet to the first free main slot, 9, which it
        // just left.
        click(screen, 5, 0);
        assertNull(player.playerContainer.getSlot(5).getStack(), "and back out of it");
        assertSame(helmet, player.inventory.mainInventory[9].getItem());
    }

    @Test
    void theStationResultSlotChargesItsLevelsAndUsesTheIngredients() {
        // A furnace tile entity that carries this station's experience cost and ingredient count,
        // opened through the player's hook.
        TileEntityFurnace station = new TileEntityFurnace();
        station.worldObj = mc.world;
        player.displayGUIFurnace(station);
        FurnaceScreen screen = assertInstanceOf(FurnaceScreen.class, mc.currentScreen);
        mc.renderFrame(0.0F);
        // Slot 0 holds the item, slot 1 the ingredient and slot 2 the result. The result costs 3
        // levels and uses 4 ingredients.
        station.setSlot(0, new ItemStack(Item.stick));
        station.setSlot(1, new ItemStack(Block.stoneBlock, 10));
        station.setSlot(2, new ItemStack(Block.glowstoneBlock));
        station.experience = 3;
        station.ingredientCount = 4;

        player.experienceLevel = 2;
        click(screen, 2, 0);
        assertNull(player.inventory.getCursorStack(), "two levels don't pay for three");

        // 5 levels minus the cost of 3 leaves 2, and 10 ingredients minus 4 leaves 6.
        player.experienceLevel = 5;
        click(screen, 2, 0);
        assertEquals(Block.glowstoneBlock.blockId, player.inventory.getCursorStack().itemId);
        assertEquals(2, player.experienceLevel);
        assertNull(station.getSlot(0), "the item is used up");
        assertEquals(6, station.getSlot(1).stackSize, "four of the ingredient are used");
        assertEquals(0, station.experience, "the cost is paid once");

        player.inventory.setCursorStack(null);
        // experience is now 0, so the same result can't be taken again.
        station.setSlot(2, new ItemStack(Block.glowstoneBlock));
        click(screen, 2, 0);
        assertNull(player.inventory.getCursorStack(), "without a cost there is nothing to take");

        // In creative mode, a cost of 30 is not charged and levels stay at 2. A count of 0 removes
        // all 6 remaining ingredients, not none.
        player.abilities.isCreativeMode = true;
        station.experience = 30;
        station.ingredientCount = 0;
        click(screen, 2, 0);
        assertNotNull(player.inventory.getCursorStack(), "creative takes it without levels");
        assertEquals(2, player.experienceLevel);
        assertNull(station.getSlot(1), "a zero count clears the whole ingredient");
    }

    @Test
    void theEnchantingTableOffersChoicesThatCostLevels() {
        EnchantmentScreen screen = assertInstanceOf(EnchantmentScreen.class, rightClickBlockBelow(Block.enchantingTableBlock));
        EnchantmentMenu menu = (EnchantmentMenu) screen.container;
        // A tick and a frame before clicking let the table and screen settle as in play.
        mc.runTick();
        mc.renderFrame(0.0F);
        // Offer rows start 60 in and 14 down, and are 19 apart. Adding 9 reaches a row's middle,
        // so row2Y is the third row, index 2.
        int rowX = screen.guiLeft + 60 + 50;
        int row2Y = screen.guiTop + 14 + 19 * 2 + 9;
        screen.mouseClicked(rowX, row2Y, 0);
        assertEquals(0, menu.enchantLevels[2], "an empty table offers nothing");

        player.inventory.setCursorStack(new ItemStack(Item.stick));
        // Placing any item in slot 0 makes the table offer costs 1, 2 and 3.
        click(screen, 0, 0);
        assertArrayEquals(new int[] {1, 2, 3}, menu.enchantLevels);
        player.experienceLevel = 2;
        // Level 2 can't pay the third offer's 3, so nothing changes.
        screen.mouseClicked(rowX, row2Y, 0);
        assertEquals(3, menu.enchantLevels[2], "the third choice costs three levels");
        // One row up is the second offer, costing 2, which takes the player from 2 to 0.
        screen.mouseClicked(rowX, row2Y - 19, 0);
        assertEquals(0, player.experienceLevel, "the second choice takes two");
        assertArrayEquals(new int[] {0, 0, 0}, menu.enchantLevels, "and clears the offers");
    }

    @Test
    void theBrewingStandOpensItsOwnScreen() {
        BrewingStandScreen screen = assertInstanceOf(BrewingStandScreen.class, rightClickBlockBelow(Block.brewingStandBlock));
        assertInstanceOf(ContainerBrewingStand.class, screen.container);
        // Only checks that drawing the screen does not throw.
        mc.renderFrame(0.0F);
    }

    @Test
    void theCommandBlockScreenSetsTheCommandOnlyWhenDone() {
        CommandBlockScreen screen = assertInstanceOf(CommandBlockScreen.class, rightClickBlockBelow(Block.commandBlock));
        TileEntityCommandBlock block = (TileEntityCommandBlock) mc.world.getTileEntity(0, 63, 0);
        mc.renderFrame(0.0F);
        // Enter with an empty command leaves the screen open.
        screen.keyTyped('\r', Keyboard.KEY_RETURN);
        assertSame(screen, mc.currentScreen, "done is off while the command is empty");
        // Only the character matters here; KEY_A is just an ordinary key code for typing.
        for (char c : "say hi".toCharArray()) screen.keyTyped(c, Keyboard.KEY_A);
        screen.keyTyped('\r', Keyboard.KEY_RETURN);
        assertNull(mc.currentScreen);
        assertEquals("say hi", block.getCommand());

        // Pitch and block are unchanged, so the same right-click opens the command block's screen
        // again.
        mc.playerController.onPlayerRightClick(player, mc.world);
        CommandBlockScreen again = assertInstanceOf(CommandBlockScreen.class, mc.currentScreen);
        again.keyTyped('!', Keyboard.KEY_1);
        // Escape closes the screen and drops the typed '!' without storing it.
        again.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
        assertEquals("say hi", block.getCommand(), "escape cancels the edit");
    }

    @Test
    void theCreativeContainerScrollsWithItsBarAndSearchResetsIt() {
        mc.playerController.openInventory(player);
        CreativeScreen screen = assertInstanceOf(CreativeScreen.class, mc.currentScreen);
        // The key is held in TestGame's state while it is typed, then released so later input
        // doesn't see it.
        TestGame.setKeyDown(Keyboard.KEY_E, true);
        screen.keyTyped('e', Keyboard.KEY_E);
        TestGame.setKeyDown(Keyboard.KEY_E, false);
        assertEquals(CreativeTab.search.getId(), screen.getSelectedTab(), "E in the inventory jumps to search");
        java.util.List items = ((CreativeItemContainer) screen.container).items;
        assertTrue(items.size() > 45, "every item is listed");
        // The grid shows 5 rows of 9. With 100 items, 100 / 9 = 11 and 11 - 5 + 1 = 7, so the
        // bottom scroll puts item 63 in slot 0.
        int firstRowShown = items.size() / 9 - 5 + 1;

        // The scroll bar's x. Its track starts 18 below the panel's top and is 112 tall, so guiTop
        // + 18 + 111 is its last pixel.
        int trackX = screen.guiLeft + 175 + 7;
        MouseState.setLeftDown(true);
        // render drags the bar while the left button is held, so each call is one drag step.
        screen.render(trackX, screen.guiTop + 18 + 112 - 1, 0.0F);
        assertSame(items.get(firstRowShown * 9), screen.container.getSlot(0).getStack(), "dragged to the bottom it shows the last rows");
        screen.render(trackX, screen.guiTop - 50, 0.0F);
        assertSame(items.get(0), screen.container.getSlot(0).getStack(), "dragged above the bar it stops at the top");
        // Ends scrolled to the bottom, then releases the button, so the search below must be what
        // brings the grid back to its top.
        screen.render(trackX, screen.guiTop + 18 + 112 - 1, 0.0F);
        MouseState.setLeftDown(false);
        screen.render(0, 0, 0.0F);

        // "zzq" matches no item name.
        screen.keyTyped('z', Keyboard.KEY_Z);
        screen.keyTyped('z', Keyboard.KEY_Z);
        screen.keyTyped('q', Keyboard.KEY_Q);
        assertTrue(items.isEmpty(), "a query that matches nothing empties the list");
        assertNull(screen.container.getSlot(0).getStack(), "and the grid is shown from its top");
    }
}
