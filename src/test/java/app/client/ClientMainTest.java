/*
 * Tests ClientMain.fetchUrlText against a throwaway local HTTP server and against a port with no
 * listener, and tests ClientMain.wrapText's line breaking. A 404 page, a refused connection and a
 * string that is not a URL all yield the same fixed failure text. The wrap cases cover breaking at
 * spaces and newlines, trimming, and hard cuts when a word has no break point.
 */
package app.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

class ClientMainTest {

    private static final String FAILED = "Failed to retrieve string.";

    @Test
    void fetchUrlTextReadsThePageOfALocalServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notice", exchange -> {
            byte[] body = "XClient 3.0 is out".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("XClient 3.0 is out", ClientMain.fetchUrlText(base + "/notice"));
            // Only /notice has a handler, so the server answers /missing with 404.
            assertEquals(FAILED, ClientMain.fetchUrlText(base + "/missing"), "a 404 page");
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    void fetchUrlTextGivesTheFailureTextWhenNothingAnswers() throws Exception {
        int port;
        // The socket is closed at once, so the port it took is free and nothing listens on it, and
        // connecting there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(FAILED, ClientMain.fetchUrlText("http://127.0.0.1:" + port + "/"));
        assertEquals(FAILED, ClientMain.fetchUrlText("no address"));
    }

    @Test
    void wrapTextBreaksAtTheLastBreakPointWithinTheWidth() {
        // Width 8: the last space within the first 8 characters is at index 7, so the first line
        // is the text before it and the rest moves down.
        assertEquals("aaa bbb\nccc", ClientMain.wrapText("aaa bbb ccc", 8));
        assertEquals("aaa bbb", ClientMain.wrapText(" aaa bbb ", 7), "text as long as the width is only trimmed");
        assertEquals("one\n\ntwo three\nfour", ClientMain.wrapText("one\ntwo three four", 10),
                "a line break within the width ends a paragraph");
    }

    @Test
    void wrapTextCutsAtTheWidthWhenThereIsNoBreakPoint() {
        // With no space, each line is cut at exactly 4 characters, leaving 2 for the last.
        assertEquals("abcd\nefgh\nij", ClientMain.wrapText("abcdefghij", 4));
        assertEquals("-abc\ndefg", ClientMain.wrapText("-abcdefg", 4), "a hyphen at the start is no break point");
    }
}
