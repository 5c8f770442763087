/*
 * Tests that ProxyChangerScreen sets and clears the SOCKS proxy used for socket connections and
 * records the choice in its static proxyHost. Blank or malformed input gives "None" and no proxy
 * instead of an error. The result is read through the default ProxySelector, which honours the
 * socksProxyHost and socksProxyPort properties that the after-each step clears.
 */
package app.gui.options;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import testutil.TestGame;

class ProxyChangerScreenTest {

    private final Minecraft mc = TestGame.get();
    private ProxyChangerScreen screen;

    @BeforeEach
    void open() {
        screen = new ProxyChangerScreen(null);
        mc.displayGuiScreen(screen);
    }

    @AfterEach
    void reset() {
        mc.displayGuiScreen(null);
        System.clearProperty("socksProxyHost");
        System.clearProperty("socksProxyPort");
        // proxyHost is static, so it is put back for the next test.
        ProxyChangerScreen.proxyHost = "None";
    }

    /** Types the text into the emptied proxy field and presses Return (Set). */
    private void enter(String text) {
        screen.onMouseClicked(screen.width / 2, 80, 0);
        // 50 backspaces empty any earlier entry, such as the 13 characters of the address typed
        // before.
        for (int i = 0; i < 50; i++) {
            screen.onKeyTyped('\0', Keyboard.KEY_BACK);
        }
        for (char c : text.toCharArray()) {
            screen.onKeyTyped(c, 0);
        }
        screen.onKeyTyped('\r', Keyboard.KEY_RETURN);
    }

    /** The proxy Java picks for a game server connection. */
    private static Proxy proxyForAServer() {
        // The socket scheme makes the selector apply its SOCKS settings; the host only fills the
        // URI and is never contacted.
        return ProxySelector.getDefault().select(URI.create("socket://play.example.org:25565")).get(0);
    }

    @Test
    void setsAndClearsTheSocksProxy() {
        // Host and port are split at the colon, so the selector gives back each part.
        enter("10.1.2.3:1080");
        assertEquals(Proxy.Type.SOCKS, proxyForAServer().type());
        InetSocketAddress address = (InetSocketAddress) proxyForAServer().address();
        assertEquals("10.1.2.3", address.getHostString());
        assertEquals(1080, address.getPort());
        assertEquals("10.1.2.3:1080", ProxyChangerScreen.proxyHost);

        enter("");
        assertEquals(Proxy.NO_PROXY, proxyForAServer(), "blank: no proxy");
        assertEquals("None", ProxyChangerScreen.proxyHost);
        assertSame(screen, mc.currentScreen, "Set keeps the screen");
    }

    @Test
    void malformedInputClearsTheProxyInsteadOfFailing() {
        // No port, empty port, no host, both empty, and a port that is not a number.
        for (String text : new String[] {"10.1.2.3", "10.1.2.3:", ":1080", ":", "10.1.2.3:socks"}) {
            // A valid proxy is set first, so each case shows that the bad input clears it.
            enter("10.1.2.3:1080");
            enter(text);
            assertEquals(Proxy.NO_PROXY, proxyForAServer(), text);
            assertEquals("None", ProxyChangerScreen.proxyHost, text);
        }
    }
}
