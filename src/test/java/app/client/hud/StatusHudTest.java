/*
 * Drives the shared test game to check the in-game HUD. It checks that the HUD is a StatusHud that
 * draws a grey panel in the bottom-left corner. A held hotkey must toggle its hack only once, and
 * the hack list must show the hack. Hotkeys must be ignored while a screen is open. Results are
 * read back from the back buffer after a frame is drawn. The game and hack states are static and
 * shared, so the after-each step releases the keys and turns off the hacks it names.
 */
package app.client.hud;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import hacks.Fly;
import hacks.XRay;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

class StatusHudTest {

    private final Minecraft mc = TestGame.get();

    @AfterEach
    void releaseKeys() {
        TestGame.setKeyDown(Keyboard.KEY_X, false);
        TestGame.setKeyDown(Keyboard.KEY_R, false);
        if (XRay.isEnabled()) XRay.toggle();
        if (Fly.isEnabled()) Fly.toggle();
    }

    /** The colour the last frame left at a point of the 2D overlay (y down from the top). */
    private int pixel(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        // OpenGL counts rows up from the bottom, so y is flipped; on a 240-high display, y 0 reads
        // row 239.
        GL11.glReadPixels(x, mc.displayHeight - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        // Packs the bytes as 0xRRGGBB, masking each with 255 so a byte above 127 does not turn
        // negative.
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    private int hackListX(String name) {
        // The list draws each name right-aligned 5 px from the right edge; the extra 2 lands just
        // inside the name's left end.
        return mc.displayWidth - mc.fontRenderer.getStringWidth(name) - 5 + 2;
    }

    @Test
    void theStartDrawsTheWorldWithTheStatusHud() {
        assertInstanceOf(StatusHud.class, mc.ingameGUI);
        assertTrue(mc.world.getEntitiesWithinAABB(unnamed.ClientPlayer.class, mc.player.boundingBox.expand(1, 1, 1)).contains(mc.player));
        mc.renderFrame(0.0F);
        // The status line's panel sits in the bottom-left corner; the sky colour is 0x729EFF.
        int panel = pixel(1, mc.displayHeight - 6);
        assertNotEquals(0x729EFF, panel);
        // Red and blue equal within 8 marks a grey rather than a coloured pixel.
        assertEquals(panel >> 16 & 255, panel & 255, 8, "a grey panel");
    }

    @Test
    void aHotkeyTogglesItsHackOnceAndTheHudListsIt() {
        StatusHud hud = (StatusHud) mc.ingameGUI;
        TestGame.setKeyDown(Keyboard.KEY_X, true);
        hud.renderGameOverlay(0.0F, false, 0, 0);
        // A second overlay pass with the key still down must not toggle again, so only the press
        // counts.
        hud.renderGameOverlay(0.0F, false, 0, 0);
        assertTrue(XRay.isEnabled(), "held down, the key toggles once");
        mc.renderFrame(0.0F);
        // Row 14 falls on the first entry of the hack list.
        assertEquals(0xFFFFFF, pixel(hackListX(XRay.getName()), 14), "X-Ray heads the list of enabled hacks");

        // A release followed by a press makes a new press, which toggles the hack back off.
        TestGame.setKeyDown(Keyboard.KEY_X, false);
        hud.renderGameOverlay(0.0F, false, 0, 0);
        TestGame.setKeyDown(Keyboard.KEY_X, true);
        hud.renderGameOverlay(0.0F, false, 0, 0);
        assertFalse(XRay.isEnabled(), "pressed again after a release, it toggles back");
        mc.renderFrame(0.0F);
        assertNotEquals(0xFFFFFF, pixel(hackListX(XRay.getName()), 14));
    }

    @Test
    void hotkeysAreIgnoredWhileAScreenIsOpen() {
        StatusHud hud = (StatusHud) mc.ingameGUI;
        mc.displayGuiScreen(new unnamed.ChatInputScreen());
        try {
            TestGame.setKeyDown(Keyboard.KEY_R, true);
            hud.renderGameOverlay(0.0F, true, 0, 0);
            assertFalse(Fly.isEnabled());
        } finally {
            // Closing the screen in finally keeps an open screen from blocking hotkeys in later
            // tests.
            mc.displayGuiScreen(null);
        }
    }
}
