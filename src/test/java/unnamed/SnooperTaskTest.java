/*
 * Runs the usage snooper against a local HTTP server that queues the body of each post to
 * "/client" and answers "ok". The system property snooper.url points the snooper at that server,
 * and the game's snooper is stopped before and after each test, so a tick starts a fresh one. The
 * tests read the queued forms to check what a report holds, that the count goes up, that nothing
 * is sent when snooping is off or no address is set, and what the snooper screen lists.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class SnooperTaskTest {

    Minecraft mc;
    HttpServer server;
    /**
     * Posts come in on the HTTP server's own threads, so a blocking queue lets the test thread
     * wait for them with a timeout.
     */
    final LinkedBlockingQueue<String> posts = new LinkedBlockingQueue<>();

    /** A snooper server on this machine: keeps each posted form and answers "ok". */
    @BeforeEach
    void startServer() throws IOException {
        mc = TestGame.get();
        // Port 0 lets the system choose a free port, which is then read back with getAddress to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/client", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        server.start();
        System.setProperty("snooper.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/client");
        mc.getPlayerUsageSnooper().stop();
    }

    @AfterEach
    void stopServer() {
        mc.getPlayerUsageSnooper().stop();
        // The snooper setting is turned back on because the test that switches it off may fail
        // before it restores it.
        mc.gameSettings.snooper = true;
        System.clearProperty("snooper.url");
        server.stop(0);
    }

    @Test
    void gameTickStartsTheSnooperWhichPostsToTheServer() throws InterruptedException {
        mc.runTick();
        // Ten seconds is the longest the test waits for the first post; poll gives null if none
        // has come by then.
        String form = posts.poll(10, TimeUnit.SECONDS);
        assertNotNull(form);
        assertTrue(form.contains("version=" + mc.gameSettings.version), form);
        assertTrue(form.contains("java_version="), form);
        assertTrue(form.contains("snooper_count="), form);
        assertTrue(form.contains("id=" + mc.getPlayerUsageSnooper().snooperId), form);
    }

    @Test
    void countGoesUpAfterEachReport() throws InterruptedException {
        Snooper snooper = mc.getPlayerUsageSnooper();
        // The count is read before the report is sent, because the form carries the value from
        // before the increment.
        int count = snooper.snoopCount;
        new SnooperTask(snooper).run();
        assertTrue(posts.poll(10, TimeUnit.SECONDS).contains("snooper_count=" + count));
        assertEquals(count + 1, snooper.snoopCount);
    }

    @Test
    void switchedOffOrWithoutAddressNothingIsSent() throws InterruptedException {
        mc.gameSettings.snooper = false;
        mc.runTick();
        new SnooperTask(mc.getPlayerUsageSnooper()).run();
        mc.gameSettings.snooper = true;
        System.clearProperty("snooper.url");
        new SnooperTask(mc.getPlayerUsageSnooper()).run();
        // The test waits only 300 ms; no post in that time counts as nothing sent.
        assertNull(posts.poll(300, TimeUnit.MILLISECONDS));
        assertFalse(mc.getPlayerUsageSnooper().isRunning());
    }

    @Test
    void snooperScreenListsTheStatsSortedByKey() {
        mc.runTick();
        SnooperScreen screen = new SnooperScreen(null, mc.gameSettings);
        mc.displayGuiScreen(screen);
        try {
            assertTrue(screen.keys.containsAll(java.util.List.of("C java_version", "C os_name", "C version")), "client stats are marked beside the server's");
            java.util.List<Object> sorted = new java.util.ArrayList<>(screen.keys);
            // Sorting with null uses the keys' natural order, so the list is sorted only if it is
            // unchanged by the sort.
            sorted.sort(null);
            assertEquals(sorted, screen.keys);
            assertEquals(screen.keys.size(), new SnooperList(screen).getItemCount());
            // Draws one frame with the screen open, which shows the list can be drawn.
            mc.renderFrame(0.0F);
        } finally {
            // The screen is closed in finally, so it does not stay open for other tests that share
            // the game.
            mc.displayGuiScreen(null);
        }
    }
}
