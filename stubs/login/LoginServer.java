package login;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the sign-in service that LoginScreen.requestLogin calls: a local HTTP server on
 * 127.0.0.1 that knows only the accounts it was started with ("name:password"). A request with the
 * query user, password and version is answered with one line: for a known name (any case) with
 * its password "version:ticket:name:session", of which LoginScreen keeps the name and the new
 * session id; anything else is refused with "Bad login". LoginScreen is pointed at it with the
 * system property xclient.loginUrl. On its own: java login.LoginServer PORT NAME:PASSWORD...
 */
public final class LoginServer {

    private final Map<String, String[]> accounts = new HashMap<>();
    private final HttpServer server;

    /** Starts the service on the port (0: any free one) with the given "name:password" accounts. */
    public LoginServer(int port, String... nameAndPassword) throws IOException {
        for (String account : nameAndPassword) {
            String[] split = account.split(":", 2);
            accounts.put(split[0].toLowerCase(Locale.ROOT), new String[] {split[0], split.length > 1 ? split[1] : ""});
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to give LoginScreen in xclient.loginUrl. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] split = pair.split("=", 2);
            query.put(split[0], URLDecoder.decode(split.length > 1 ? split[1] : "", StandardCharsets.UTF_8));
        }
        String[] account = accounts.get(query.getOrDefault("user", "").toLowerCase(Locale.ROOT));
        String reply = "Bad login";
        if (account != null && !account[1].isEmpty() && account[1].equals(query.get("password"))) {
            reply = query.getOrDefault("version", "0") + ":-:" + account[0] + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        byte[] body = (reply + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        String[] accounts = new String[args.length - 1];
        System.arraycopy(args, 1, accounts, 0, accounts.length);
        LoginServer server = new LoginServer(Integer.parseInt(args[0]), accounts);
        System.out.println("Login service at " + server.getUrl());
    }
}
