package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the host game's SoundBank. A file added as "step/stone2.ogg" is found under
 * "step.stone": extension and trailing digits dropped, slashes made dots. get() picks one of the
 * variants at random.
 */
public class SoundBank {
    private final Random random = new Random();
    private final Map<String, List<FontRenderer2>> byName = new HashMap<String, List<FontRenderer2>>();
    private final List<FontRenderer2> all = new ArrayList<FontRenderer2>();
    /** Whether trailing digits are kept apart as variants. */
    public boolean dirty = true;
    public int count;

    public FontRenderer2 add(String name, File file) {
        try {
            String key = name;
            int dot = key.lastIndexOf('.');
            if (dot >= 0) key = key.substring(0, dot);
            if (dirty) {
                while (key.length() > 0 && Character.isDigit(key.charAt(key.length() - 1))) key = key.substring(0, key.length() - 1);
            }
            key = key.replace('/', '.');
            FontRenderer2 entry = new FontRenderer2(name, file.toURI().toURL());
            byName.computeIfAbsent(key, k -> new ArrayList<FontRenderer2>()).add(entry);
            all.add(entry);
            count++;
            return entry;
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /** A random variant of the name, or null. */
    public FontRenderer2 get(String name) {
        List<FontRenderer2> list = byName.get(name);
        return list == null ? null : list.get(random.nextInt(list.size()));
    }

    /** Any entry at random, or null when empty. */
    public FontRenderer2 poll() {
        return all.isEmpty() ? null : all.get(random.nextInt(all.size()));
    }
}
