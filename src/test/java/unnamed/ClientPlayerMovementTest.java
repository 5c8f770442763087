package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import hacks.AntiWeb;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import testutil.TestGame;

/**
 * The client player walks by the keys the game loop feeds to its bindings, through
 * KeyboardInput, ClientPlayer, EntityPlayer and Entity.moveEntity; the start's floor has a patch
 * of cobweb at x 3 to 5, z -1 to 1.
 */
class ClientPlayerMovementTest {

    private final Minecraft mc = TestGame.get();

    @BeforeEach
    void standAtSpawn() {
        // An open screen releases the movement keys, so each test starts with none.
        mc.displayGuiScreen(null);
        // Every test starts from the same spot, away from the web.
        place(0.5D, 0.5D);
    }

    @AfterEach
    void releaseKeys() {
        for (int key : new int[] {Keyboard.KEY_A, Keyboard.KEY_W, Keyboard.KEY_LSHIFT}) {
            TestGame.setKeyDown(key, false);
        }
        // AntiWeb is a static toggle; left on, it would change the web walk of every later test.
        if (AntiWeb.isEnabled()) {
            AntiWeb.toggle();
        }
        mc.displayGuiScreen(null);
        // Sprinting is cleared and one tick run so the released keys reach the bindings before the
        // reset position.
        mc.player.setSprinting(false);
        mc.runTick();
        place(0.5D, 0.5D);
    }

    private void place(double x, double z) {
        ClientPlayer player = mc.player;
        // yOffset is added so the feet stand at 64, the floor's top, which the sneaking test
        // checks through boundingBox.minY.
        player.setPosition(x, 64.0D + player.yOffset, z);
        player.motionX = player.motionY = player.motionZ = 0.0D;
        player.rotationYaw = 0.0F;
        player.rotationPitch = 0.0F;
    }

    /** Holds the keys from x0 for the ticks and returns how far the player got along x. */
    private double walk(double x0, int ticks, int... keys) {
        place(x0, 0.5D);
        // One idle tick first, so the held keys move the player from the placed position.
        mc.runTick();
        for (int key : keys) {
            TestGame.setKeyDown(key, true);
        }
        for (int i = 0; i < ticks; i++) {
            mc.runTick();
        }
        for (int key : keys) {
            TestGame.setKeyDown(key, false);
        }
        // Only x is measured: A at yaw 0 moves along +x.
        return mc.player.posX - x0;
    }

    @Test
    void theKeysWalkThePlayerAndAntiWebKeepsItGoingInAWeb() {
        // A walks to the player's left, which is +x at yaw 0.
        double open = walk(-12.5D, 20, Keyboard.KEY_A);
        assertTrue(open > 3.0D, "about 4 blocks a second on grass: " + open);
        double web = walk(3.5D, 20, Keyboard.KEY_A);
        assertTrue(web < 0.8D, "a web slows to a quarter of one tick's step: " + web);
        AntiWeb.toggle();
        double antiWeb = walk(3.5D, 20, Keyboard.KEY_A);
        // Anything over four times the web's distance shows the slowdown was skipped.
        assertTrue(antiWeb > 4.0D * web, "AntiWeb: " + antiWeb + " against " + web);
    }

    @Test
    void sneakingSlowsTheWalkAndStopsAtTheFloorsEdge() {
        double sneaking = walk(-12.5D, 20, Keyboard.KEY_A, Keyboard.KEY_LSHIFT);
        assertTrue(sneaking > 0.5D && sneaking < 2.0D, "sneaking: " + sneaking);
        // The floor ends at x 17; a sneaking player stays on it, a walking one falls off.
        walk(14.5D, 60, Keyboard.KEY_A, Keyboard.KEY_LSHIFT);
        assertTrue(mc.player.posX < 17.3D);
        assertEquals(64.0D, mc.player.boundingBox.minY, 0.001D);
        walk(14.5D, 40, Keyboard.KEY_A);
        assertTrue(mc.player.boundingBox.minY < 63.0D, "walked off the edge");
    }

    @Test
    void anOpenScreenLetsGoOfTheKeys() {
        mc.displayGuiScreen(new ChatInputScreen());
        double moved = walk(-12.5D, 10, Keyboard.KEY_A);
        assertEquals(0.0D, moved, 1.0E-9D);
        assertFalse(mc.gameSettings.keyBindLeft.pressed);
    }

    @Test
    void theGameViewGrabsThePointerAndAScreenOverItLetsItGo() {
        assertTrue(Mouse.isGrabbed());
        mc.displayGuiScreen(new ChatInputScreen());
        assertFalse(Mouse.isGrabbed());
        // Escape closes the chat screen, which should grab the pointer again.
        mc.currentScreen.onKeyTyped('\0', Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
        assertTrue(Mouse.isGrabbed());
    }

    @Test
    void theSmoothedViewFollowsTheTurnOnEachAxis() {
        mc.player.rotationYaw = 90.0F;
        mc.player.rotationPitch = 30.0F;
        for (int i = 0; i < 20; i++) {
            mc.runTick();
        }
        assertEquals(90.0F, mc.player.smoothYaw, 0.01F);
        assertEquals(30.0F, mc.player.smoothPitch, 0.01F);
    }

    @Test
    void forwardTappedTwiceStartsASprintThatEndsWithTheKey() {
        // A corner far from the web and the edge, where nothing slows the sprint.
        place(-12.5D, -12.5D);
        // Standing still from rest takes two ticks to count as on the ground.
        mc.runTick();
        mc.runTick();
        TestGame.setKeyDown(Keyboard.KEY_W, true);
        mc.runTick();
        TestGame.setKeyDown(Keyboard.KEY_W, false);
        mc.runTick();
        assertFalse(mc.player.isSprinting(), "one tap only opens the window");
        TestGame.setKeyDown(Keyboard.KEY_W, true);
        mc.runTick();
        assertTrue(mc.player.isSprinting());
        TestGame.setKeyDown(Keyboard.KEY_W, false);
        mc.runTick();
        assertFalse(mc.player.isSprinting());
        // A tap after the 7-tick window has closed starts over.
        TestGame.setKeyDown(Keyboard.KEY_W, true);
        mc.runTick();
        TestGame.setKeyDown(Keyboard.KEY_W, false);
        // Eight idle ticks outlast the 7-tick window, so the next press counts as a first tap.
        for (int i = 0; i < 8; i++) {
            mc.runTick();
        }
        TestGame.setKeyDown(Keyboard.KEY_W, true);
        mc.runTick();
        assertFalse(mc.player.isSprinting());
    }
}
