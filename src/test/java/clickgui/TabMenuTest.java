/*
 * Exercises the keyboard tab menu and HackManager. Arrow keys and Return pass through the HUD to
 * choose and toggle a hack. Selection wraps at both ends of the category list and of a category's
 * hacks. HackManager's toggle and command entry points are also checked. Hack states are static,
 * so the after-each step turns off the hacks it names.
 */
package clickgui;

import static org.junit.jupiter.api.Assertions.*;

import app.client.hud.StatusHud;
import hacks.AntiWeb;
import hacks.Fly;
import hacks.GodMode;
import hacks.KillAuraAnimal;
import hacks.KillAuraMob;
import hacks.KillAuraPlayer;
import hacks.Sprint;
import hacks.XRay;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import testutil.TestGame;

class TabMenuTest {

    @AfterEach
    void turnHacksOff() {
        if (XRay.isEnabled()) XRay.toggle();
        if (Fly.isEnabled()) Fly.toggle();
        if (Sprint.isEnabled()) Sprint.toggle();
        if (AntiWeb.isEnabled()) AntiWeb.toggle();
    }

    /**
     * One press is a frame with the key down and then a frame with it up, so the next press of the
     * same key counts again.
     */
    private static void press(StatusHud hud, int key) {
        TestGame.setKeyDown(key, true);
        hud.renderGameOverlay(0.0F, false, 0, 0);
        TestGame.setKeyDown(key, false);
        hud.renderGameOverlay(0.0F, false, 0, 0);
    }

    @Test
    void arrowKeysPickXRayInTheWorldCategoryAndReturnTogglesIt() {
        Minecraft mc = TestGame.get();
        StatusHud hud = (StatusHud) mc.ingameGUI;
        // Down picks the second category, Right enters it, and three Downs reach its fourth entry.
        press(hud, Keyboard.KEY_DOWN);
        press(hud, Keyboard.KEY_RIGHT);
        for (int i = 0; i < 3; i++) {
            press(hud, Keyboard.KEY_DOWN);
        }
        // Return toggles the selected hack on, and a second Return toggles it off.
        press(hud, Keyboard.KEY_RETURN);
        assertTrue(XRay.isEnabled());
        press(hud, Keyboard.KEY_RETURN);
        assertFalse(XRay.isEnabled());
    }

    @Test
    void selectionWrapsAroundAtBothEnds() {
        // A fresh HackManager starts at category 0, which the wrap checks below rely on.
        ClickGui gui = new HackManager(null).keyHandler.clickGui;
        // Up from 0 wraps to the last category, and Down from there wraps back to 0.
        gui.moveUp();
        assertEquals(gui.categories.size() - 1, gui.selectedCategory);
        gui.moveDown();
        assertEquals(0, gui.selectedCategory);
        gui.enterCategory();
        // Inside the first category, Up from its first hack wraps to its last hack.
        gui.moveUp();
        assertEquals(((Category) gui.categories.get(0)).items.size() - 1, gui.selectedHack);
        gui.moveDown();
        assertEquals(0, gui.selectedHack);
        gui.goBack();
        // After goBack the selection is a category again, so Return must not toggle a hack.
        gui.activateSelected();
        assertFalse(AntiWeb.isEnabled(), "Return on a category toggles nothing");
    }

    @Test
    void disableAllTurnsOffWhatTheMenuTurnedOn() {
        HackManager manager = new HackManager(null);
        manager.toggleHack("fly");
        manager.toggleHack("sprint");
        manager.toggleHack("antiweb");
        manager.toggleHack("godmode");
        manager.toggleHack("killauraplayers");
        manager.toggleHack("killauramobs");
        manager.toggleHack("killauraanimals");
        assertTrue(Fly.isEnabled() && Sprint.isEnabled() && AntiWeb.isEnabled() && GodMode.isEnabled());
        // disableAll must clear the static hack states and every entry of the manager's hackStates
        // array.
        manager.handleCommand("disableAll");
        assertFalse(Fly.isEnabled() || Sprint.isEnabled() || AntiWeb.isEnabled() || GodMode.isEnabled()
                || KillAuraPlayer.isEnabled() || KillAuraMob.isEnabled() || KillAuraAnimal.isEnabled());
        for (boolean state : manager.hackStates) {
            assertFalse(state);
        }
    }

    @Test
    void anUnknownHackNameChangesNothing() {
        HackManager manager = new HackManager(null);
        // Both an unknown hack and an unknown command must leave every state false.
        manager.toggleHack("nosuchhack");
        manager.handleCommand("nosuchcommand");
        for (boolean state : manager.hackStates) {
            assertFalse(state);
        }
    }
}
