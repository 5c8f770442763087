package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's Translator. */
public class Translator {
    private static final Translator INSTANCE = new Translator();
    /** Key to text; a key without an entry is looked up in I18n's language file, else stays itself. */
    private static final Map<String, String> table = new HashMap<>();

    public static Translator getInstance() { return INSTANCE; }

    public static void put(String key, String text) { table.put(key, text); }

    public static boolean hasKey(String key) { return table.containsKey(key); }

    public static String translate(String key) { return table.getOrDefault(key, I18n.translate(key)); }

    public static String translate(String key, Object[] args) {
        try {
            return String.format(translate(key), args);
        } catch (RuntimeException e) {
            return translate(key);
        }
    }

    public String format(String key, Object... args) { return translate(key, args); }
}
