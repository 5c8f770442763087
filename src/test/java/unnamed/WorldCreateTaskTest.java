/*
 * Runs the online world service on a local HttpServer and points the "mco.url" system property at
 * it, then drives the create-world screen or WorldCreateTask and checks the request sent and what
 * the screen or a progress monitor shows. Each request is logged as method, URI and Cookie header
 * into a queue the check polls. The save checks run WorldSaveThread against temporary folders and
 * watch its saving flag. After each check the screen is closed, the property cleared and any
 * server stopped.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class WorldCreateTaskTest {

    HttpServer server;
    /**
     * A blocking queue, because the server's handler thread adds to it while the check's thread
     * waits on it.
     */
    final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();

    /** An online-worlds service on this machine answering every request with the given status and text. */
    void serve(int status, String answer) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the URL property is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which is used for an empty answer;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("mco.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterEach
    void stop() {
        TestGame.get().displayGuiScreen(null);
        System.clearProperty("mco.url");
        if (server != null) server.stop(0);
    }

    @Test
    void createScreenMakesTheWorldAndReturnsToThePreviousScreen() throws Exception {
        Minecraft mc = TestGame.get();
        serve(200, "");
        ScreenBase previous = new ChatInputScreen();
        CreateWorldScreen screen = new CreateWorldScreen(previous);
        mc.displayGuiScreen(screen);
        screen.keyTyped('H', Keyboard.KEY_H);
        screen.keyTyped('i', Keyboard.KEY_I);
        // The first widget is the button that starts creation, with "Hi" typed as the name above.
        screen.onWidgetClicked((ButtonWidget) screen.widgets.get(0));
        assertInstanceOf(ProgressScreen.class, mc.currentScreen);
        // The world is created with PUT under the typed name, with an empty seed and template, and
        // the session's value and key go in the Cookie as sid and user. poll waits up to ten
        // seconds because the task runs off this thread.
        assertEquals("PUT /worlds/Hi/?seed=&template= sid=" + mc.session.value + ";user=" + mc.session.key,
                requests.poll(10, TimeUnit.SECONDS));
        // Polls every 20 ms, for at most ten seconds, until the task hands back the screen it
        // started from.
        long end = System.currentTimeMillis() + 10000;
        while (mc.currentScreen != previous && System.currentTimeMillis() < end) Thread.sleep(20);
        assertSame(previous, mc.currentScreen);
    }

    /** Puts the task under a progress monitor; returns the title and status last reported to it. */
    private static String[] monitor(Minecraft mc, WorldCreateTask task) {
        String[] shown = {"", ""};
        new ProgressMonitor(mc, task) {
            @Override
            public void setTitle(String title) { shown[0] = title; }
            @Override
            public void setStatus(String status) { shown[1] = status; }
        };
        return shown;
    }

    @Test
    void refusedCreateKeepsTheServiceMessageOnTheProgressScreen() throws Exception {
        Minecraft mc = TestGame.get();
        serve(403, "No subscription");
        CreateWorldScreen screen = new CreateWorldScreen(null);
        mc.displayGuiScreen(screen);
        screen.keyTyped('H', Keyboard.KEY_H);
        screen.onWidgetClicked((ButtonWidget) screen.widgets.get(0));
        // The task reports on its own thread, so the drawn text is polled until the service's
        // message shows with 0% progress, or ten seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (!DrawnText.of(mc).contains("No subscription 0%") && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(DrawnText.of(mc).containsAll(List.of("Creating the world...", "No subscription 0%")));
    }

    @Test
    void unreachableServiceShowsTheFailure() {
        Minecraft mc = TestGame.get();
        // Nothing is expected to listen on port 1, so the connection fails.
        System.setProperty("mco.url", "http://127.0.0.1:1");
        CreateWorldScreen screen = new CreateWorldScreen(null);
        mc.displayGuiScreen(screen);
        WorldCreateTask task = new WorldCreateTask(screen, "Hi", "", "", "");
        String[] shown = monitor(mc, task);
        // run() is called on this thread, so title and status are final once it returns; on
        // failure the screen is left in place.
        task.run();
        assertEquals("Failed", shown[1]);
        assertSame(screen, mc.currentScreen);
    }

    @Test
    void worldDataIsSavedOffThreadOneSaveAtATime() throws Exception {
        Minecraft mc = TestGame.get();
        File dir = Files.createTempDirectory("save").toFile();
        WorldSaver saver = new WorldSaver(new File(dir, "world"), new SaveHandler(), mc.world.getWorldInfo());
        CountDownLatch release = new CountDownLatch(1);
        // A HashMap subclass holding the seed, whose entrySet waits for the latch; this holds the
        // save thread in the middle of writing so the flag can be checked while it works.
        Map<String, Object> held = new HashMap<String, Object>(Map.of("seed", 42)) {
            @Override
            public Set<Map.Entry<String, Object>> entrySet() {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.entrySet();
            }
        };
        // The flag is raised before the thread starts, and the thread must lower it when it is
        // done.
        saver.saving = true;
        Thread save = new WorldSaveThread(saver, held);
        save.start();
        Thread.sleep(100);
        assertTrue(saver.saving, "the flag that allows one save at a time stays up while it writes");
        release.countDown();
        save.join(10000);
        assertFalse(saver.saving);
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "world/data.properties"))) {
            saved.load(in);
        }
        assertEquals("42", saved.getProperty("seed"));
        assertEquals(mc.world.getWorldInfo().getWorldName(), saved.getProperty("LevelName"));
    }

    @Test
    void failedSaveStillClearsTheSavingFlag() throws Exception {
        File blocker = Files.createTempFile("save", ".txt").toFile();
        // The world folder's parent is an ordinary file, so the folder cannot be made and the save
        // fails.
        WorldSaver saver = new WorldSaver(new File(blocker, "world"), new SaveHandler(), null);
        saver.saving = true;
        Thread save = new WorldSaveThread(saver, Map.of());
        save.start();
        save.join(10000);
        assertFalse(saver.saving);
    }

    @Test
    void shutdownThreadEndsTheGameLoop() {
        Minecraft mc = TestGame.get();
        try {
            new GameShutdownThread().run();
            assertFalse(mc.running);
        } finally {
            // The game is shared across checks, so the loop flag is set back.
            mc.running = true;
        }
    }
}
