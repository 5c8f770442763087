package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for the host game's HttpUtil: plain HTTP GET and form POST. */
public class HttpUtil {
    /** The response body of a GET, as UTF-8 text. */
    public static String readText(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** "k1=v1&k2=v2", URL-encoded. */
    public static String buildPostString(Map data) {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = data.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=');
                if (entry.getValue() != null) sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /**
     * Posts the map as a form (with "id" added when given) and returns the response body; on
     * failure returns "" and prints the error unless quiet.
     */
    public static String post(URL url, String id, Map data, boolean quiet) {
        try {
            String body = buildPostString(data);
            if (id != null) body = (body.isEmpty() ? "" : body + "&") + "id=" + URLEncoder.encode(id, "UTF-8");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            if (!quiet) System.err.println("Could not post to " + url + ": " + e);
            return "";
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
