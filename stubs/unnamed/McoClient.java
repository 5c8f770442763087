package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the host game's McoClient: the client of the online-worlds service. The service
 * address comes from the system property "mco.url" (without it, every request fails with an
 * IOException); the session goes along as cookies. A reply with an error status becomes an ApiException with the status and body.
 */
public class McoClient {
    private final KeyValue session;

    public McoClient(KeyValue session) { this.session = session; }

    private static String baseUrl() throws IOException {
        String url = System.getProperty("mco.url");
        if (url == null) throw new IOException("no online-worlds service: set mco.url");
        return url;
    }

    /** The worlds (servers) the session may join. */
    public ServerList fetch() throws ApiException, IOException {
        return ServerList.parse(request("GET", "/worlds", null));
    }

    public void createWorld(String name, String description, String seed, String template) throws ApiException, IOException {
        String path = "/worlds/" + URLEncoder.encode(name, "UTF-8") + "/" + URLEncoder.encode(description, "UTF-8")
                + "?seed=" + URLEncoder.encode(seed, "UTF-8") + "&template=" + URLEncoder.encode(template, "UTF-8");
        request("PUT", path, "");
    }

    private String request(String method, String path, String body) throws ApiException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Cookie", "sid=" + session.value + ";user=" + session.key);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : new String(HttpUtil.readAll(in), StandardCharsets.UTF_8);
        if (code >= 400) throw new ApiException(code, text);
        return text;
    }
}
