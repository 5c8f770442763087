/*
 * Checks signing in through LoginScreen against a LoginServer holding one account and password.
 * The screens find the server through the xclient.loginUrl system property. A good login returns
 * to the account manager with the name spelled as the service has it, plus a 32-hex-digit session
 * value. A refused one keeps the screen up and shows the service's message in red. An empty
 * password gives an offline session without asking the service. The game is shared, so after each
 * test the service is stopped and the property, screen, session and stored accounts are put back.
 */
package app.gui.login;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import app.account.AccountManager;

import login.LoginServer;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;
import unnamed.KeyValue;

class LoginScreenTest {

    private final Minecraft mc = TestGame.get();
    private final KeyValue session = mc.session;
    private LoginServer service;
    private AccountManagerScreen manager;

    @BeforeEach
    void start() throws Exception {
        service = new LoginServer(0, "Steve:secret");
        // The property must hold this service's URL before any login is tried, or the screens
        // would ask another address.
        System.setProperty("xclient.loginUrl", service.getUrl());
        manager = new AccountManagerScreen(null);
        mc.displayGuiScreen(manager);
    }

    @AfterEach
    void stop() {
        service.stop();
        System.clearProperty("xclient.loginUrl");
        mc.displayGuiScreen(null);
        mc.session = session;
        AccountManager.accounts.clear();
    }

    /** Opens LoginScreen with the account manager's Direct Login button and signs in with it. */
    private LoginScreen signIn(String name, String password) {
        // Clicks the Direct Login button near the bottom middle of the account manager.
        manager.onMouseClicked(manager.width / 2, manager.height - 20, 0);
        LoginScreen login = assertInstanceOf(LoginScreen.class, mc.currentScreen);
        // Clicking the name field gives it focus for typing; Tab then moves to the password field
        // and Return submits.
        login.onMouseClicked(login.width / 2, 80, 0);
        type(login, name);
        login.onKeyTyped('\t', Keyboard.KEY_TAB);
        type(login, password);
        login.onKeyTyped('\r', Keyboard.KEY_RETURN);
        return login;
    }

    private static void type(LoginScreen login, String text) {
        for (char c : text.toCharArray()) {
            login.onKeyTyped(c, 0);
        }
    }

    /** Width of the red text (the failure colour) that the drawn frame has on row y. */
    private int redWidth(int y) {
        // A fresh frame is drawn first so the row shows the screen's current message.
        mc.renderFrame(0.0F);
        ByteBuffer rgb = BufferUtils.createByteBuffer(mc.displayWidth * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        // Reads one full row, flipped because OpenGL counts rows from the bottom.
        GL11.glReadPixels(0, mc.displayHeight - 1 - y, mc.displayWidth, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        int first = -1;
        int last = -1;
        for (int x = 0; x < mc.displayWidth; x++) {
            // Strong red with weak green counts as the failure colour; blue is not tested.
            if ((rgb.get(x * 3) & 255) > 200 && (rgb.get(x * 3 + 1) & 255) < 120) {
                first = first < 0 ? x : first;
                last = x;
            }
        }
        // Span from the first to the last matching pixel: matches at x 40 and x 95 give 56, and no
        // match gives 0.
        return first < 0 ? 0 : last - first + 1;
    }

    @Test
    void signsInThroughTheLoginService() {
        signIn("steve", "secret");
        assertSame(manager, mc.currentScreen, "back to the account manager");
        // Typed in lower case, the name comes back with the service's spelling.
        assertEquals("Steve", mc.session.key, "the name as the service knows it");
        assertTrue(mc.session.value.matches("[0-9a-f]{32}"), mc.session.value);
    }

    @Test
    void aRefusedLoginShowsTheServicesMessage() {
        LoginScreen login = signIn("Steve", "wrong");
        assertSame(login, mc.currentScreen, "the screen stays up");
        assertSame(session, mc.session);
        // Delta 2 allows for edge pixels; this message has no space after the colon, while the
        // manager's one below has one.
        assertEquals(mc.fontRenderer.getStringWidth("Login Failed:Bad login"), redWidth(login.height / 4 + 84 + 3), 2);

        // Picking a stored account with a wrong password: the manager shows the same answer.
        mc.displayGuiScreen(manager);
        new AccountManager().addAccount("Steve", "wrong");
        // A double click on row 0 logs in with the stored wrong password.
        manager.onEntryDoubleClicked(0);
        assertSame(session, mc.session);
        assertEquals(mc.fontRenderer.getStringWidth("Login Failed: Bad login"), redWidth(manager.height - 64 + 3), 2);
    }

    @Test
    void anEmptyPasswordGivesAnOfflineSessionWithoutAskingTheService() {
        // Stopping the service first shows that an empty password never needs it.
        service.stop();
        signIn("Wanderer", "");
        assertSame(manager, mc.currentScreen);
        assertEquals("Wanderer", mc.session.key);
        assertEquals("", mc.session.value);

        // With a password the stopped service is asked: no answer, so no session and no message.
        mc.session = session;
        LoginScreen login = signIn("Wanderer", "secret");
        assertSame(login, mc.currentScreen);
        assertSame(session, mc.session);
    }
}
