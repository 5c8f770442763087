package app.gui.login;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.util.List;

import app.account.AccountManager;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import testutil.TestGame;
import unnamed.KeyValue;

class AccountManagerScreenTest {

    private final Minecraft mc = TestGame.get();
    private final KeyValue session = mc.session;
    private AccountManagerScreen screen;

    @BeforeEach
    void open() {
        screen = new AccountManagerScreen(null);
        mc.displayGuiScreen(screen);
    }

    @AfterEach
    void reset() {
        setMouseDown(false);
        mc.displayGuiScreen(null);
        mc.session = session;
        AccountManager.accounts.clear();
    }

    /** Holds the left mouse button down, or lets it go, as the state the list polls sees it. */
    static void setMouseDown(boolean down) {
        try {
            java.lang.reflect.Field field = Mouse.class.getDeclaredField("buttons");
            field.setAccessible(true);
            ((ByteBuffer) field.get(null)).put(0, (byte) (down ? 1 : 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks into a field (name at x 10, password at x 170), empties it and types the text. */
    private void fill(int x, String text) {
        screen.onMouseClicked(x, 12, 0);
        for (int i = 0; i < 40; i++) {
            screen.onKeyTyped('\0', Keyboard.KEY_BACK);
        }
        for (char c : text.toCharArray()) {
            screen.onKeyTyped(c, 0);
        }
    }

    /** Clicks the button whose top left corner is given relative to (width / 2, height). */
    private void press(int dx, int dy) {
        screen.onMouseClicked(screen.width / 2 + dx + 5, screen.height + dy + 5, 0);
    }

    /** Presses and releases the left button on a row of the list, the way the list polls it. */
    private void pressRow(int row) {
        int rows = AccountManager.accounts.size();
        // A list shorter than its 140 px view is centred in it.
        int y = 32 + 4 + row * 24 + 10 - Math.min(0, (rows * 24 - 140) / 2);
        screen.render(screen.width / 2, y, 0.0F);
        setMouseDown(true);
        screen.render(screen.width / 2, y, 0.0F);
        setMouseDown(false);
        screen.render(screen.width / 2, y, 0.0F);
    }

    @Test
    void addsEditsPicksAndRemovesAccounts() {
        fill(10, "Steve");
        fill(170, "secret");
        press(-154, -28); // Add
        fill(10, "Alex");
        fill(170, "");
        press(-154, -28);
        assertEquals(List.of("Steve:secret", "Alex"), screen.getAccountEntries());

        pressRow(1);
        assertEquals(1, screen.getSelectedIndex());
        fill(10, "Alexa");
        press(-50, -52); // Edit
        assertEquals(List.of("Steve:secret", "Alexa"), screen.getAccountEntries());

        press(-154, -52); // Login: no password, so an offline session
        assertEquals("Alexa", mc.session.key);
        assertEquals("", mc.session.value);

        press(54, -52); // Remove
        assertEquals(List.of("Steve:secret"), screen.getAccountEntries());
        assertFalse(new AccountManager().hasAccount("Alexa"));
    }

    @Test
    void onlyASelectedRowEnablesItsButtonsAndADoubleClickLogsIn() {
        new AccountManager().addAccount("Steve", "");
        new AccountManager().addAccount("Alex", "");
        assertFalse(screen.getLoginButton().enabled || screen.getEditButton().enabled || screen.getRemoveButton().enabled);
        press(54, -52); // Remove, disabled: nothing happens
        assertEquals(2, AccountManager.accounts.size());

        pressRow(0);
        assertTrue(screen.getLoginButton().enabled && screen.getEditButton().enabled && screen.getRemoveButton().enabled);
        assertSame(session, mc.session, "one press only selects");
        pressRow(0);
        assertEquals("Steve", mc.session.key, "a second press within 250 ms logs in");

        press(54, -52);
        assertEquals(List.of("Alex"), screen.getAccountEntries());
        assertEquals(-1, screen.getSelectedIndex());
        assertFalse(screen.getLoginButton().enabled || screen.getEditButton().enabled || screen.getRemoveButton().enabled);
    }

    @Test
    void aNameAlreadyListedIsNeitherAddedNorTakenByAnEdit() {
        fill(10, "Steve");
        press(-154, -28);
        fill(10, "Alex");
        press(-154, -28);
        fill(10, "STEVE");
        press(-154, -28);
        assertEquals(List.of("Steve", "Alex"), screen.getAccountEntries());

        pressRow(1);
        press(-50, -52); // Alex renamed to STEVE: refused
        assertEquals(List.of("Steve", "Alex"), screen.getAccountEntries());
        pressRow(0);
        fill(170, "pw");
        press(-50, -52); // Steve kept under a new case with a password: allowed
        assertEquals(List.of("STEVE:pw", "Alex"), screen.getAccountEntries());
    }
}
