package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the host game's Profiler. */
public class Profiler {
    /**
     * This flag is never read here; the game's profiler records nothing while it is false.
     */
    public boolean enabled;
    private final Deque<String> sections = new ArrayDeque<>();

    public void startSection(String name) { sections.push(name); }
    public void endSection() { if (!sections.isEmpty()) sections.pop(); }
    public void endStartSection(String name) { endSection(); startSection(name); }
    public String getInfo() { return String.join(".", sections); }
}
