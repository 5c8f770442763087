/*
 * Checks that the title screen fetches a notice from a local HTTP server named by the notice.url
 * property and places it above its first button, or shows nothing when the answer is empty. The
 * handler blocks on screenShown until the test has its screen, so the reply cannot arrive before
 * the test starts waiting for it. answered is counted down once the reply is written. serve starts
 * the server and swaps in the property, and stop closes the screen, restores the old property
 * value and stops the server after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class NoticeFetcherTest {

    HttpServer server;
    String noticeUrl;
    /**
     * Each test releases this once its screen is displayed; the handler waits on it for at most 10
     * s.
     */
    final CountDownLatch screenShown = new CountDownLatch(1);
    /**
     * Lets the empty-answer test wait for the reply itself, since the value it checks never
     * changes.
     */
    final CountDownLatch answered = new CountDownLatch(1);

    /** A notice server on this machine: answers the given text once the screen is shown. */
    void serve(String answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notice.flag", exchange -> {
            try {
                // Holds the reply until the test has its screen; after 10 s it answers anyway.
                screenShown.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the reply is still sent.
                Thread.currentThread().interrupt();
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // In HttpServer a length of -1 means no body follows, while 0 would mean a chunked
            // body, so an empty answer is sent as -1.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.countDown();
        });
        server.start();
        // setProperty returns the previous value, which is kept so that stop can put it back.
        noticeUrl = System.setProperty("notice.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/notice.flag");
    }

    @AfterEach
    void stop() {
        TestGame.get().displayGuiScreen(null);
        // Puts back the value that serve saved.
        System.setProperty("notice.url", noticeUrl);
        server.stop(0);
    }

    @Test
    void theTitleScreenWithoutAWorldFetchesTheNoticeAndPlacesItAboveTheFirstButton() throws Exception {
        Minecraft mc = TestGame.get();
        // The answer has surrounding spaces and a newline, and the assertion below expects the
        // link without them.
        serve("  http://127.0.0.1/download \n");
        World world = mc.world;
        // The world is cleared only for displayGuiScreen(null), which then shows the title screen;
        // it is restored at once so later tests still have it.
        mc.world = null;
        mc.displayGuiScreen(null);
        mc.world = world;
        MainMenuScreen menu = assertInstanceOf(MainMenuScreen.class, mc.currentScreen);
        screenShown.countDown();
        long end = System.currentTimeMillis() + 10000;
        while (menu.getNoticeLink().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        // Holding the screen's notice lock keeps the fetch from changing these fields between the
        // reads below.
        synchronized (MainMenuScreen.getNoticeLock(menu)) {
            assertEquals("http://127.0.0.1/download", menu.getNoticeLink());
            assertTrue(MainMenuScreen.getNoticeLine1(menu).contains("Notice!"));
            int firstButtonY = ((ButtonWidget) MainMenuScreen.getButtonList(menu).get(0)).yPosition;
            // The notice sits 24 px above the first button.
            assertEquals(firstButtonY - 24, MainMenuScreen.getNoticeY(menu));
            int width = MainMenuScreen.getNoticeLine1Width(menu);
            // Centred: for example, a width of 320 and text 200 px wide give x = 60.
            assertEquals((menu.width - width) / 2, MainMenuScreen.getNoticeX(menu));
        }
        // Draws a frame with the notice in place, so a failure while rendering it surfaces here.
        mc.renderFrame(0.0F);
    }

    @Test
    void emptyAnswerLeavesNoNotice() throws Exception {
        Minecraft mc = TestGame.get();
        serve("");
        MainMenuScreen menu = new MainMenuScreen();
        mc.displayGuiScreen(menu);
        screenShown.countDown();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // After the reply, a further 200 ms gives the screen time to handle it before the checks
        // that nothing was set.
        Thread.sleep(200);
        assertEquals("", menu.getNoticeLink());
        assertEquals("", MainMenuScreen.getNoticeLine1(menu));
    }
}
