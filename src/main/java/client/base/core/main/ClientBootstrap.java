package client.base.core.main;

import client.base.core.names.NameReplacement;
import client.base.core.names.NameReplacements;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Loads the client's settings files once. The name replacements come from the resource
 * /client/names.txt: one "target=replacement" a line; blank lines and lines starting with # are
 * skipped.
 */
public class ClientBootstrap {

    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        InputStream in = ClientBootstrap.class.getResourceAsStream("/client/names.txt");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                if (line.trim().isEmpty() || line.startsWith("#") || split <= 0) {
                    continue;
                }
                NameReplacements.list.add(new NameReplacement(line.substring(0, split), line.substring(split + 1)));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
