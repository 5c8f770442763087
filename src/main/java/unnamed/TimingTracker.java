package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TimingTracker
{

    public static boolean enabled = true;
    /**
     * Both maps are keyed by the same id and only updated together under lock. count and total
     * therefore always stay in step.
     */
    private static final Map counts = new HashMap();
    private static final Map totals = new HashMap();
    private static final Object lock = new Object();

    public TimingTracker()
    {
    }

    public static void record(int i, long l)
    {
        // Read outside the lock, so a call racing with a toggle may still record.
        if(!enabled)
            return;
        synchronized(lock)
        {
            if(counts.containsKey(Integer.valueOf(i)))
            {
                counts.put(Integer.valueOf(i), Long.valueOf(((Long)counts.get(Integer.valueOf(i))).longValue() + 1L));
                totals.put(Integer.valueOf(i), Long.valueOf(((Long)totals.get(Integer.valueOf(i))).longValue() + l));
            } else
            {
                counts.put(Integer.valueOf(i), Long.valueOf(1L));
                totals.put(Integer.valueOf(i), Long.valueOf(l));
            }
        }
    }

}
