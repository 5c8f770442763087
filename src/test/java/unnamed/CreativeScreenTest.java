/*
 * Tests the path from the creative inventory's button 0 to the options screen, from there to the
 * account manager and the proxy changer, and back. click offsets a left click from the open
 * screen's middle and returns whatever screen is open afterwards. Each screen's layout fixes the
 * offsets used. The open screen is closed after every test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import app.gui.login.AccountManagerScreen;
import app.gui.options.OptionsScreen;
import app.gui.options.ProxyChangerScreen;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testutil.TestGame;

class CreativeScreenTest {

    private final Minecraft mc = TestGame.get();

    @AfterEach
    void close() {
        mc.displayGuiScreen(null);
    }

    /** A left click at (dx, dy) from the middle of the open screen. */
    private ScreenBase click(int dx, int dy) {
        ScreenBase screen = mc.currentScreen;
        // Calls the screen's own click handler with coordinates from the screen's middle.
        screen.onMouseClicked(screen.width / 2 + dx, screen.height / 2 + dy, 0);
        return mc.currentScreen;
    }

    @Test
    void theInventoryButtonOpensTheOptionsAndTheyOpenAccountsAndProxy() {
        mc.playerController.openInventory(mc.player); // what the inventory key (E) does
        CreativeScreen creative = assertInstanceOf(CreativeScreen.class, mc.currentScreen);
        // Button 0 sits centred below the panel's lower tabs.
        creative.mouseClicked(creative.width / 2, creative.guiTop + creative.ySize + 40, 0);
        ScreenBase options = assertInstanceOf(OptionsScreen.class, mc.currentScreen);

        assertInstanceOf(AccountManagerScreen.class, click(0, -70));
        ScreenBase manager = mc.currentScreen;
        manager.onMouseClicked(manager.width / 2 + 60, manager.height - 20, 0); // Back
        assertSame(options, mc.currentScreen);

        assertInstanceOf(ProxyChangerScreen.class, click(0, -48));
        // Done lies 110 below a quarter of the height. Subtracting half the height turns that into
        // an offset from the middle.
        click(0, -mc.currentScreen.height / 2 + mc.currentScreen.height / 4 + 110); // Done
        assertSame(options, mc.currentScreen);

        // The options screen's Back lies 150 below a quarter of its height, converted the same
        // way.
        click(0, -options.height / 2 + options.height / 4 + 150); // Back
        assertSame(creative, mc.currentScreen, "back to the creative inventory");
    }
}
