/*
 * Checks how items behave when used, in two kinds of world: the shared running game, whose player,
 * screen and world the tests change and then put back, and a fresh World per test with a grass
 * floor at y 0 from -3 to 3. setUp saves the player's pitch and yaw before any test turns him.
 * tearDown restores them, empties the held slot and closes any open screen, so each test leaves
 * the shared player as it found him. The helpers registered and countOf pick items by class, out
 * of the item registry or out of a list of stacks, so tests find tools and armour without naming
 * registry fields.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testutil.TestGame;

/** Items used on blocks by the game's player, and the creative tabs' item lists. */
class ItemUseTest {

    /**
     * The game instance from TestGame.get() is shared by every test here, so its player and screen
     * outlive a single test.
     */
    private Minecraft mc;
    private EntityPlayer player;
    private World world;
    /**
     * Pitch and yaw as they were before the test, written back in tearDown.
     */
    private float pitch;
    private float yaw;

    @BeforeEach
    void setUp() {
        mc = TestGame.get();
        player = mc.player;
        pitch = player.rotationPitch;
        yaw = player.rotationYaw;
        // A fresh World for each test, separate from the game's own world, which only the
        // right-click bucket test uses.
        world = new World();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // The hoe, bed and lava tests click on cells of this floor, which runs from -3 to
                // 3 in x and z.
                world.setBlock(x, 0, z, Block.grassBlock.blockId);
            }
        }
    }

    @AfterEach
    void tearDown() {
        // Setting the previous-tick rotation as well as the current one leaves no leftover turn
        // for the next test's first tick.
        player.rotationPitch = player.prevRotationPitch = pitch;
        player.rotationYaw = player.prevRotationYaw = yaw;
        // Clears the held slot whatever a test put there, so tests that fill it need no cleanup of
        // their own.
        player.inventory.mainInventory[player.inventory.currentItem] = null;
        // Only tests that open the inventory leave a screen up, so it is closed only when one is
        // open.
        if (mc.currentScreen != null) {
            mc.displayGuiScreen(null);
        }
    }

    /**
     * Scans the registry in slot order, so the results follow item id order; an empty (null) slot
     * fails isInstance and is skipped.
     */
    private static <T extends Item> List<T> registered(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Item item : Item.itemsById) {
            if (type.isInstance(item)) {
                found.add(type.cast(item));
            }
        }
        return found;
    }

    /**
     * The list is raw because the container's items list is raw, and each element is cast to
     * ItemStack, so any other element would throw ClassCastException.
     */
    private static long countOf(List stacks, Class<? extends Item> type) {
        return stacks.stream().filter(s -> type.isInstance(((ItemStack) s).getItem())).count();
    }

    @Test
    void theCreativeInventoryListsTheItemsOfTheTabClicked() {
        // The cast expects opening the inventory in the test game to show the creative screen.
        mc.playerController.openInventory(player);
        CreativeScreen screen = (CreativeScreen) mc.currentScreen;
        // The list is read once and checked again after each tab click, so the test relies on
        // clicks refilling this same list object rather than replacing it.
        List items = ((CreativeItemContainer) screen.container).items;

        try {
            listsTheTabsItems(screen, items);
        } finally {
            // Runs even when an assertion fails, so the shared screen goes back to the first tab
            // before tearDown closes it.
            screen.mouseReleased(screen.guiLeft + 10, screen.guiTop - 10, 0); // back to the first tab
        }
    }

    private static void listsTheTabsItems(CreativeScreen screen, List items) {
        // Tab clicks are offsets from guiLeft and guiTop: x +10 just above the window hits the
        // first tab, and clicks 10 below the window's bottom edge (guiTop + ySize + 10) at x +40
        // and +70 hit the tools and combat tabs.
        screen.mouseReleased(screen.guiLeft + 10, screen.guiTop - 10, 0); // building blocks
        List expected = new ArrayList();
        CreativeTab.buildingBlocks.addItemsToList(expected);
        // Only the size is compared with the tab's own list; order and contents are left to the
        // spot checks that follow.
        assertEquals(expected.size(), items.size());
        assertTrue(items.stream().anyMatch(s -> ((ItemStack) s).itemId == Block.stoneBrickBlock.blockId));
        // Wood slabs: the half slab in its four woods, the full block not at all.
        assertEquals(4, items.stream().filter(s -> ((ItemStack) s).itemId == Block.woodSlabHalfBlock.blockId).count());
        assertFalse(items.stream().anyMatch(s -> ((ItemStack) s).itemId == Block.woodSlabFullBlock.blockId));

        screen.mouseReleased(screen.guiLeft + 40, screen.guiTop + screen.ySize + 10, 0); // tools
        // The ten ToolItem stacks are counted apart from the five hoes, which are expected on the
        // same tab.
        assertEquals(10, countOf(items, ToolItem.class), "five pickaxes and five axes");
        assertEquals(5, countOf(items, AxeItem.class));
        assertEquals(5, countOf(items, HoeItem.class));

        screen.mouseReleased(screen.guiLeft + 70, screen.guiTop + screen.ySize + 10, 0); // combat
        // Twenty ItemArmor stacks are expected on the combat tab.
        assertEquals(20, countOf(items, ItemArmor.class));
    }

    @Test
    void rightClickWithABucketPlacesWaterWhereThePlayerLooksAndTheEmptyBucketTakesItBack() {
        // The right click goes through the player controller, so it acts on the game's world where
        // the player stands, not on the fresh test world.
        World game = mc.world;
        boolean creative = player.abilities.isCreativeMode;
        // Adding yOffset to 64 stands the player in the cell above the floor, and pitch 90 looks
        // straight down, so the water lands in cell (0, 64, 0).
        player.setPosition(0.5D, 64.0D + player.yOffset, 0.5D);
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        try {
            // Survival comes first, because there each use swaps the bucket between full and
            // empty.
            player.abilities.isCreativeMode = false;
            player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Item.waterBucket);
            mc.playerController.onPlayerRightClick(player, game);
            assertEquals(Block.flowingWaterBlock.blockId, game.getBlockId(0, 64, 0), "on the grass looked at");
            assertEquals(Item.emptyBucket.itemId, player.inventory.getCurrentItem().itemId);

            // A second click, now with the empty bucket, takes the water back: the cell turns to
            // air (id 0) and the bucket is full again.
            mc.playerController.onPlayerRightClick(player, game);
            assertEquals(0, game.getBlockId(0, 64, 0));
            assertEquals(Item.waterBucket.itemId, player.inventory.getCurrentItem().itemId);

            // In creative mode the bucket stays as it was.
            player.abilities.isCreativeMode = true;
            // In creative mode the water is placed again, yet the held stack still reads as a
            // water bucket.
            mc.playerController.onPlayerRightClick(player, game);
            assertEquals(Block.flowingWaterBlock.blockId, game.getBlockId(0, 64, 0));
            assertEquals(Item.waterBucket.itemId, player.inventory.getCurrentItem().itemId);
        } finally {
            // Restores the mode and clears the placed water, even after a failed assert, so the
            // shared world is left as it was found.
            player.abilities.isCreativeMode = creative;
            game.setBlockToAir(0, 64, 0);
        }
    }

    @Test
    void bucketsPlaceOnlyIntoRoomAndWaterFizzlesInTheNether() {
        // The block checked at (0, 1, 0) shows that the last three coordinates name the cell to
        // fill. With (0, 0, 0) that cell is the solid grass itself, so the call fails, while (0,
        // 1, 0) above the floor is air and takes the lava.
        ItemBucket lava = (ItemBucket) Item.lavaBucket;
        assertFalse(lava.useOnBlock(world, 0, 0, 0, 0, 0, 0), "the grass is solid");
        assertTrue(lava.useOnBlock(world, 0, 0, 0, 0, 1, 0));
        assertEquals(Block.flowingLavaBlock.blockId, world.getBlockId(0, 1, 0));
        // The empty bucket has nothing to place, so it returns false even on an air cell.
        assertFalse(((ItemBucket) Item.emptyBucket).useOnBlock(world, 0, 0, 0, 1, 1, 0), "nothing to place");

        // Once the world's provider is flagged as the nether, the call still returns true but the
        // cell stays air and exactly one fizz sound plays.
        world.provider.isNether = true;
        List<String> sounds = new ArrayList<>();
        // The listener records every sound name the world plays, so the whole list can be compared
        // exactly.
        world.addWorldListener(new WorldListener() {
            @Override
            public void playSound(String name, double x, double y, double z, float volume, float pitch) {
                sounds.add(name);
            }
        });
        assertTrue(((ItemBucket) Item.waterBucket).useOnBlock(world, 0, 0, 0, 2, 1, 0));
        assertEquals(0, world.getBlockId(2, 1, 0));
        assertEquals(List.of("random.fizz"), sounds);
    }

    @Test
    void toolsWorkFastOnTheirBlocksHitByTheirLevelAndWear() {
        // The expected iron pickaxe values: speed 6.0 on stone and 1.0 (no speed-up) on dirt,
        // attack 4, durability 250, and repair with iron ingots but not diamonds.
        ItemStack pick = new ItemStack(Item.ironPickaxe);
        assertEquals(6.0F, Item.ironPickaxe.getMiningSpeed(pick, Block.stoneBlock));
        assertEquals(1.0F, Item.ironPickaxe.getMiningSpeed(pick, Block.dirtBlock));
        // Passing null as the entity shows the value depends only on the tool.
        assertEquals(4, Item.ironPickaxe.getDamageVsEntity(null), "2 plus the iron level");
        assertEquals(250, Item.ironPickaxe.getMaxDamage());
        assertTrue(Item.ironPickaxe.canRepairWith(pick, new ItemStack(Item.ironIngot)));
        assertFalse(Item.ironPickaxe.canRepairWith(pick, new ItemStack(Item.diamond)));

        // Breaking a sapling costs nothing; breaking stone and one hit together bring the damage
        // from 0 to 3.
        Item.ironPickaxe.onBlockDestroyed(pick, world, Block.saplingBlock.blockId, 0, 1, 0, player);
        assertEquals(0, pick.getItemDamage(), "a block broken at once costs nothing");
        Item.ironPickaxe.onBlockDestroyed(pick, world, Block.stoneBlock.blockId, 0, 1, 0, player);
        Item.ironPickaxe.hitEntity(pick, player, player);
        assertEquals(3, pick.getItemDamage());

        // The gold axe is found by its material, since no field names it; get() throws if none is
        // registered.
        AxeItem axe = registered(AxeItem.class).stream().filter(a -> a.material == ToolMaterial.GOLD).findFirst().get();
        ItemStack axeStack = new ItemStack(axe);
        // The speed of 12.0 holds for a listed block, for any wooden block and for plants alike,
        // while stone falls back to 1.0.
        assertEquals(12.0F, axe.getMiningSpeed(axeStack, Block.chestBlock), "listed");
        assertEquals(12.0F, axe.getMiningSpeed(axeStack, Block.fenceBlock), "any wood");
        assertEquals(12.0F, axe.getMiningSpeed(axeStack, Block.flowerBlock), "plants");
        assertEquals(1.0F, axe.getMiningSpeed(axeStack, Block.stoneBlock));
        assertEquals(3, axe.getDamageVsEntity(null));
        // Wood tools repair with planks, which are identified by a block id.
        assertEquals(Block.woodPlanksBlock.blockId, ToolMaterial.WOOD.getRepairItemId());
    }

    @Test
    void armourTakesDurabilityAndProtectionFromItsMaterial() {
        // The diamond chestplate is the armorType 1 piece whose durability matches the diamond
        // material's value for that type.
        ItemArmor chest = registered(ItemArmor.class).stream()
                .filter(a -> a.armorType == 1 && a.getMaxDamage() == ArmorMaterial.DIAMOND.getDurability(1)).findFirst().get();
        // Expected values: durability 528 and protection 8.
        assertEquals(16 * 33, chest.getMaxDamage());
        assertEquals(8, chest.damageReduceAmount);
        // Chain armour repairs with iron ingots.
        assertEquals(Item.ironIngot.itemId, ArmorMaterial.CHAIN.getRepairItem());
        assertEquals(CreativeTab.combat, chest.getCreativeTab());
    }

    @Test
    void aHoeTillsGrassOrDirtWithRoomAboveFromAnyFaceButTheBottom() {
        // The first registered hoe of whatever material, since none of these checks depends on it.
        HoeItem hoe = registered(HoeItem.class).get(0);
        ItemStack stack = new ItemStack(hoe);
        // After the position come the face (1 is the top, 0 the bottom) and the hit point within
        // the block; clicking the top of the grass at (0, 0, 0) tills it and costs one use.
        assertTrue(hoe.onItemUse(stack, player, world, 0, 0, 0, 1, 0.5F, 1.0F, 0.5F));
        assertEquals(Block.farmlandBlock.blockId, world.getBlockId(0, 0, 0));
        assertEquals(1, stack.getItemDamage());

        // Each refused use leaves the damage at 1: the bottom face, grass with stone above it, and
        // stone itself.
        assertFalse(hoe.onItemUse(stack, player, world, 1, 0, 0, 0, 0.5F, 0.0F, 0.5F), "bottom face");
        world.setBlock(2, 1, 0, Block.stoneBlock.blockId);
        assertFalse(hoe.onItemUse(stack, player, world, 2, 0, 0, 1, 0.5F, 1.0F, 0.5F), "covered");
        assertFalse(hoe.onItemUse(stack, player, world, 2, 1, 0, 1, 0.5F, 1.0F, 0.5F), "stone");
        assertEquals(1, stack.getItemDamage());
    }

    @Test
    void theTwoCellItemPlacesBothHalvesTheWayThePlayerFaces() {
        // The stack starts with two, so one successful placement can be checked by the one left.
        ItemStack stack = new ItemStack(Item.bed, 2);
        // Yaw 90 falls in quarter 1, which the first cell's metadata at (0, 1, 0) then stores.
        player.rotationYaw = 90.0F; // quarter 1: the second cell is at -x
        // Face 2 is a side face, refused before anything is placed.
        assertFalse(Item.bed.onItemUse(stack, player, world, 0, 0, 0, 2, 0.5F, 0.5F, 0.0F), "only on a top face");
        assertTrue(Item.bed.onItemUse(stack, player, world, 0, 0, 0, 1, 0.5F, 1.0F, 0.5F));
        assertEquals(1, world.getBlockMetadata(0, 1, 0));
        assertEquals(Block.bedBlock.blockId, world.getBlockId(-1, 1, 0));
        // 8 + quarter 1 = 9.
        assertEquals(9, world.getBlockMetadata(-1, 1, 0), "bit 8 marks the second cell");
        assertEquals(1, stack.stackSize);

        // The stone at (2, 1, 1) takes the second cell for yaw 0, so the placement is refused as a
        // whole and no first half is left at (2, 1, 0).
        world.setBlock(2, 1, 1, Block.stoneBlock.blockId);
        player.rotationYaw = 0.0F; // the second cell at +z is taken
        assertFalse(Item.bed.onItemUse(stack, player, world, 2, 0, 0, 1, 0.5F, 1.0F, 0.5F));
        assertEquals(0, world.getBlockId(2, 1, 0));
    }

    @Test
    void namesAndVariantsOfItemsWithSubtypes() {
        // getSubItems adds two stacks, the second named charcoal, while damage 7, which matches no
        // kind, still gives the plain coal name.
        ItemCoal coal = registered(ItemCoal.class).get(0);
        List list = new ArrayList();
        coal.getSubItems(coal.itemId, CreativeTab.materials, list);
        assertEquals(2, list.size());
        assertEquals("item.charcoal", coal.getUnlocalizedNameFor((ItemStack) list.get(1)));
        assertEquals("item.coal", coal.getUnlocalizedNameFor(new ItemStack(coal, 1, 7)));

        // The stew's bowl comes back once eaten.
        assertEquals(Item.bowl.itemId, Item.mushroomStew.onEaten(new ItemStack(Item.mushroomStew), world, player).itemId);
        // Tall grass names its kinds; a damage out of range gives the plain name.
        Item grass = Item.itemsById[Block.tallGrassBlock.blockId];
        // The fern is damage 2, and damage 3 is out of range, so it gives the plain name.
        assertEquals(grass.getUnlocalizedName() + ".fern", grass.getUnlocalizedNameFor(new ItemStack(grass, 1, 2)));
        assertEquals(grass.getUnlocalizedName(), grass.getUnlocalizedNameFor(new ItemStack(grass, 1, 3)));
        // The shifted block item moves the damage into the upper metadata bits.
        assertEquals(4, Item.itemsById[Block.anvilBlock.blockId].getMetadata(1));

        // Tabs: six a row, and no enchanted books without a target.
        assertEquals(2, CreativeTab.combat.getColumn());
        // Combat sits in column 2 and outside the top row.
        assertFalse(CreativeTab.combat.isTopRow());
        List books = new ArrayList();
        // Combat has no enchantment target, so nothing is added to the list.
        CreativeTab.combat.addEnchantmentsFor(books);
        assertTrue(books.isEmpty());
    }
}
