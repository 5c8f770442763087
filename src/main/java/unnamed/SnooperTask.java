/*
 * Timer job that, when the provider allows it, copies the snooper's stats under its lock, tags the
 * copy with an incrementing count and posts it to the provider's URL.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class SnooperTask extends TimerTask {

    final Snooper snooper;

    SnooperTask(final Snooper snooper) {
        super();
        this.snooper = snooper;
    }

    @Override
    public void run() {
        if (!snooper.provider.isSnooperEnabled()) {
            return;
        }
        final Map clonedSnooperStats;
        // Copying under the lock lets the post run outside it, and the counter advances once for
        // each send.
        synchronized (snooper.lock) {
            clonedSnooperStats = new HashMap<>(snooper.stats);
            clonedSnooperStats.put("snooper_count", snooper.snoopCount++);
        }
        HttpUtil.post(snooper.provider.getServerUrl(), snooper.snooperId, clonedSnooperStats, true);
    }
}
