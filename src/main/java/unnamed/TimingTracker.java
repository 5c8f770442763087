/*
 * Keeps process-wide totals per integer id: how many samples were recorded and the sum of their
 * times. Both maps are updated under one lock. Nothing is recorded while enabled is false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TimingTracker
{

    public static boolean enabled = true;
    private static final Map counts = new HashMap();
    private static final Map totals = new HashMap();
    private static final Object lock = new Object();

    public TimingTracker()
    {
    }

    public static void record(int id, long time)
    {
        if(!enabled)
            return;
        synchronized(lock)
        {
            // The first sample for an id sets a count of 1 and its time. Later samples add one to
            // the count and add the time to the total, so the two maps always hold the same ids.
            if(counts.containsKey(Integer.valueOf(id)))
            {
                counts.put(Integer.valueOf(id), Long.valueOf(((Long)counts.get(Integer.valueOf(id))).longValue() + 1L));
                totals.put(Integer.valueOf(id), Long.valueOf(((Long)totals.get(Integer.valueOf(id))).longValue() + time));
            } else
            {
                counts.put(Integer.valueOf(id), Long.valueOf(1L));
                totals.put(Integer.valueOf(id), Long.valueOf(time));
            }
        }
    }

}
