/*
 * Callable that gives a readable update period for its owner, e.g. 20 yields "Once per 20 ticks",
 * and Integer.MAX_VALUE is wrapped as "Maximum (…)".
 */
package unnamed;

import java.util.concurrent.Callable;

class PeriodText implements Callable
{
    final int period;

    final TrackerEntry owner;

    PeriodText(TrackerEntry owner, int period)
    {
        this.owner = owner;
        this.period = period;
    }

    public String describe()
    {
        String info = "Once per " + this.period + " ticks";

        if (this.period == Integer.MAX_VALUE) {
            info = "Maximum (" + info + ")";
        }

        return info;
    }

    public Object call()
    {
        return describe();
    }

}
