package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

/** Stand-in for the host game's Snooper: collects usage stats and posts them on a timer. */
public class Snooper {
    public final Map stats = new HashMap();
    public final Object lock = new Object();
    public final String snooperId = UUID.randomUUID().toString();
    public final SnooperProvider provider;
    public int snoopCount;
    private Timer timer;

    public Snooper() { this(null); }

    public Snooper(SnooperProvider provider) { this.provider = provider; }

    /** Gathers the provider's stats and posts them every 15 minutes, from now on. */
    public void start() {
        if (timer != null || provider == null) return;
        provider.addServerStats(this);
        timer = new Timer("Snooper Timer", true);
        timer.schedule(new SnooperTask(this), 0L, 900000L);
    }

    public void addData(String key, Object value) {
        synchronized (lock) { stats.put(key, value); }
    }

    public Map getStats() {
        synchronized (lock) { return new HashMap(stats); }
    }

    public boolean isRunning() { return timer != null; }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
