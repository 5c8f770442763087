/*
 * Drives left and right clicks through the shared running game from TestGame and checks what they
 * do to placed blocks and to the mobs already loaded in its world. Each test first moves the
 * player, and sometimes a mob, so that the player's fixed pitch and yaw aim at the target. Because
 * every test uses the same game instance, reset puts the screen, the cursor, the main inventory,
 * the position and the view back after each test, so that no test depends on the order in which
 * they run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testutil.TestGame;

/** The mouse buttons in the running game, on its blocks and on the mobs of the plain world. */
class PlayerHandsTest {

    private final Minecraft mc = TestGame.get();
    private final ClientPlayer player = mc.player;

    @AfterEach
    void reset() {
        // Closes any screen a test opened, such as the villager's, so the next test starts with no
        // screen.
        mc.displayGuiScreen(null);
        player.inventory.setCursorStack(null);
        Arrays.fill(player.inventory.mainInventory, null);
        // yOffset is added so the player's feet rest on y 64 and not the eyes.
        player.setPosition(0.5D, 64.0D + player.yOffset, 0.5D);
        player.rotationYaw = player.rotationPitch = 0.0F;
    }

    /** Puts the plain world's index-th mob of the type at (x, z) and the player 1.5 blocks before it, looking down at it. */
    private <T extends Entity> T lookAt(Class<T> type, int index, double x, double z) {
        // Takes the index-th entity of that type in the loaded-entity list's own order. Any index
        // past the number of such mobs throws.
        T mob = type.cast(mc.world.loadedEntityList.stream().filter(type::isInstance).toArray()[index]);
        mob.setPosition(x, 64.0D + mob.yOffset, z);
        // For a mob at (-5.5, -1.5) the player stands at (-5.5, -3.0). A pitch of 30 degrees with
        // yaw 0 tilts the view down toward the mob's square.
        player.setPosition(x, 64.0D + player.yOffset, z - 1.5D);
        player.rotationPitch = 30.0F;
        return mob;
    }

    @Test
    void aLeftClickBreaksTheDoorLookedAtWithItsOtherHalf() {
        // Beyond the 10 blocks around the spawn that the mobs keep to, so none stands in between.
        mc.world.setBlock(12, 64, 2, Block.woodDoorBlock.blockId, 1, 3);
        mc.world.setBlock(12, 65, 2, Block.woodDoorBlock.blockId, 8, 3);
        player.setPosition(12.5D, 64.0D + player.yOffset, 0.5D);
        mc.playerController.onPlayerLeftClick(player, mc.world); // looking at the upper half
        assertEquals(0, mc.world.getBlockId(12, 65, 2));
        assertEquals(0, mc.world.getBlockId(12, 64, 2), "the lower half went with it");
    }

    @Test
    void aLeftClickHitsTheMobLookedAt() {
        CaveSpider spider = lookAt(CaveSpider.class, 0, -5.5D, -1.5D);
        int health = spider.getHealth();
        mc.playerController.onPlayerLeftClick(player, mc.world);
        assertEquals(health - 1, spider.getHealth(), "a bare hand hits for 1");
    }

    @Test
    void twoChickensFedSeedsByRightClicksBreedAChick() {
        for (int i = 0; i < 2; i++) {
            Chicken chicken = lookAt(Chicken.class, i, -2.5D - i, 3.5D);
            // The seeds are put back before every click, so the second chicken is fed even if the
            // first click used up the stack.
            player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Item.seeds);
            assertTrue(mc.playerController.onPlayerRightClick(player, mc.world));
            assertTrue(chicken.isInLove());
        }
        // Two hundred world ticks give the two chickens time to breed and for the chick to appear.
        for (int i = 0; i < 200; i++) {
            mc.world.tick();
        }
        assertTrue(mc.world.loadedEntityList.stream().anyMatch(e -> e instanceof Chicken && ((Chicken) e).isChild()), "a chick hatched");
    }

    @Test
    void aRightClickOnTheVillagerOpensItsTradesAndWheatBuysAnEmerald() {
        lookAt(EntityVillager.class, 0, -0.5D, 6.5D);
        assertTrue(mc.playerController.onPlayerRightClick(player, mc.world));
        GuiContainer screen = assertInstanceOf(SignEditScreen.class, mc.currentScreen);
        player.inventory.setCursorStack(new ItemStack(Item.wheat, 3));
        // Clicking slot 0 with three wheat on the cursor lays the wheat down. Clicking slot 2 then
        // picks up the emerald and pays one wheat, which leaves 2.
        click(screen, 0);
        click(screen, 2);
        assertEquals(Item.emerald.itemId, player.inventory.getCursorStack().itemId);
        assertEquals(2, screen.container.getSlot(0).getStack().stackSize, "one wheat paid");
    }

    private static void click(GuiContainer screen, int slot) {
        InventorySlot s = screen.container.getSlot(slot);
        // Clicks 8 pixels in from the slot's top-left corner, with mouse button 0, offset by the
        // screen's origin so the click lands inside the slot.
        screen.mouseClicked(screen.guiLeft + s.xPosition + 8, screen.guiTop + s.yPosition + 8, 0);
    }
}
