package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the host game's I18n. Keys come from the classpath resource /lang/LOCALE.lang
 * (key=value lines) when there is one; a missing key translates to itself.
 */
public class I18n {
    private static I18n instance = new I18n("en_US");
    private String locale;
    private final Map<String, String> table = new HashMap<>();

    public I18n() {
        this("en_US");
    }

    public I18n(String locale) {
        loadLanguage(locale, false);
    }

    public static I18n getInstance() {
        return instance;
    }

    public static String translate(String key) {
        return instance.format(key);
    }

    public static String translate(String key, Object... args) {
        return instance.format(key, args);
    }

    public String format(String key, Object... args) {
        String value = table.getOrDefault(key, key);
        if (args == null || args.length == 0) {
            return value;
        }
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return value;
        }
    }

    /** Locale code to its display name; plain: the one built-in locale. */
    public Map<String, String> getLanguages() {
        Map<String, String> m = new TreeMap<>();
        m.put("en_US", "English (US)");
        return m;
    }

    public String getLocale() {
        return locale;
    }

    public void loadLanguage(String locale, boolean force) {
        this.locale = locale;
        table.clear();
        try (InputStream in = I18n.class.getResourceAsStream("/lang/" + locale + ".lang")) {
            if (in == null) {
                return;
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (Exception e) {
            table.clear();
        }
    }
}
