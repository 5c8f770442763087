package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Stand-in for the host game's CrashReportCategory: named key/value details of a crash. */
public class CrashReportCategory {
    private final String name;
    private final Map<String, String> sections = new LinkedHashMap<String, String>();

    public CrashReportCategory(String name) { this.name = name; }

    public String getName() { return name; }

    public Map<String, String> getSections() { return sections; }

    /** A Callable value is called now; its failure is noted instead. */
    public void addCrashSection(String key, Object value) {
        if (value instanceof Callable) {
            try {
                value = ((Callable) value).call();
            } catch (Throwable t) {
                value = "~~ERROR~~ " + t.getClass().getSimpleName() + ": " + t.getMessage();
            }
        }
        sections.put(key, String.valueOf(value));
    }

    public static String getCoordinateInfo(double x, double y, double z) {
        return String.format("%.2f,%.2f,%.2f", x, y, z);
    }

    /**
     * Only the World part here. The host game also names the chunk and region holding the block.
     */
    public static String getCoordinateInfo(int x, int y, int z) {
        return String.format("World: (%d,%d,%d)", x, y, z);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("-- ").append(name).append(" --\nDetails:");
        for (Map.Entry<String, String> e : sections.entrySet()) sb.append("\n\t").append(e.getKey()).append(": ").append(e.getValue());
        return sb.append('\n').toString();
    }
}
