/*
 * Runs an HTTP server in the same process on a free loopback port and points mco.url at it, so
 * ListRefresher fetches /worlds from there. Each request is counted, its Cookie header kept, and
 * answered with the status and body the test last set; those fields are volatile because the
 * server's handler thread reads them. Tests wait on hasChanged, read the entries through names,
 * and call clearChanged before the next step. RefreshTask runs single fetches on the test thread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** The online-worlds server list, fetched from a local service (system property mco.url). */
class ListRefresherTest {

    private HttpServer service;
    private volatile String reply;
    private volatile int status = 200;
    private volatile String cookie;
    private final AtomicInteger requests = new AtomicInteger();
    private ListRefresher refresher;

    @BeforeEach
    void startService() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the property.
        service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/worlds", exchange -> {
            requests.incrementAndGet();
            cookie = exchange.getRequestHeaders().getFirst("Cookie");
            // reply must be set before the first request, because the handler reads it.
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        service.start();
        System.setProperty("mco.url", "http://127.0.0.1:" + service.getAddress().getPort());
    }

    @AfterEach
    void stopService() {
        // refresher is still null if a test failed before creating one.
        if (refresher != null) refresher.stop();
        service.stop(0);
        System.clearProperty("mco.url");
    }

    /**
     * The name is inserted without escaping, so it must not contain quotes.
     */
    private static String world(int id, String name, String state, int weight) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"" + state + "\",\"weight\":" + weight + "}";
    }

    private static String worlds(String... entries) {
        return "{\"servers\":[" + String.join(",", entries) + "]}";
    }

    private List<String> names() {
        List<String> names = new ArrayList<String>();
        // Each entry is shown as name#id, such as Alex#3, so order and identity are checked
        // together.
        for (Object entry : refresher.getEntries()) names.add(((ServerEntry) entry).name + "#" + ((ServerEntry) entry).id);
        return names;
    }

    private void waitForChange(long millis) throws InterruptedException {
        // Polls every 50 ms for up to millis, then asserts.
        for (long waited = 0; waited < millis && !refresher.hasChanged(); waited += 50) Thread.sleep(50);
        assertTrue(refresher.hasChanged(), "the list did not change");
    }

    @Test
    void serverListIsFetchedSortedAndRefreshed() throws Exception {
        reply = worlds(world(1, "Zed", "OPEN", 1), world(2, "Bob", "CLOSED", 9), world(3, "Alex", "OPEN", 0), world(4, "Cid", "OPEN", 5));
        refresher = new ListRefresher(new KeyValue("Alex", "token-1"));
        // The first fetch comes without any manual call, within 5 s.
        waitForChange(5000);
        // The player's own world first, closed ones last, the rest by weight.
        assertEquals(List.of("Alex#3", "Cid#4", "Zed#1", "Bob#2"), names());
        // The key is sent as user and the value as sid.
        assertEquals("sid=token-1;user=Alex", cookie);
        refresher.clearChanged();

        reply = worlds(world(5, "Dee", "OPEN", 0));
        // Waits up to 12 s for the next periodic fetch to pick up the new reply.
        waitForChange(12000);
        assertEquals(List.of("Dee#5"), names());
        // getEntries returns a list that rejects changes.
        assertThrows(UnsupportedOperationException.class, () -> refresher.getEntries().clear());
    }

    @Test
    void failedOrUnchangedFetchesKeepTheListAndAStoppedRefresherFetchesNothing() throws Exception {
        reply = worlds(world(1, "Zed", "OPEN", 1), world(2, "Zed", "OPEN", 7));
        refresher = new ListRefresher(new KeyValue("Alex", "t"));
        waitForChange(5000);
        // Worlds of one name sort by weight alone.
        assertEquals(List.of("Zed#2", "Zed#1"), names());
        refresher.clearChanged();

        // Fetching an equal list leaves hasChanged false.
        new RefreshTask(refresher).run();
        assertFalse(refresher.hasChanged(), "an equal list counted as a change");

        // A 503 whose body is not JSON keeps the old list and counts as no change.
        status = 503;
        reply = "down for maintenance";
        new RefreshTask(refresher).run();
        assertFalse(refresher.hasChanged());
        assertEquals(List.of("Zed#2", "Zed#1"), names());

        // A reply that is no JSON at all reads as an empty list.
        status = 200;
        // The same body with status 200 empties the list and counts as a change.
        new RefreshTask(refresher).run();
        assertTrue(refresher.hasChanged());
        assertEquals(List.of(), names());

        // After stop, the request counter shows a run makes no request, and the list stays empty.
        refresher.stop();
        int before = requests.get();
        reply = worlds(world(9, "New", "OPEN", 0));
        new RefreshTask(refresher).run();
        assertEquals(before, requests.get());
        assertEquals(List.of(), names());
    }
}
