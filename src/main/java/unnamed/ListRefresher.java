/*
 * Keeps a server list that a Timer refreshes in the background. The constructor runs RefreshTask
 * at once and then every 10000 ms. A fetched list that differs from the stored one replaces it and
 * sets changed. Callers poll hasChanged, read getEntries and then call clearChanged. stop ends the
 * polling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class ListRefresher {
  volatile boolean cancelled = false;
  private RefreshTask task;
  private Timer timer = new Timer();
  private List entries = new ArrayList();
  private boolean changed = false;
  KeyValue session;

  public ListRefresher(KeyValue session) {
    this.session = session;
    this.task = new RefreshTask(this);
    this.timer.schedule(this.task, 0L, 10000L);
  }

  public synchronized boolean hasChanged() {
    return this.changed;
  }

  public synchronized void clearChanged() {
    this.changed = false;
  }

  public synchronized List getEntries() {
    return Collections.unmodifiableList(this.entries);
  }

  final synchronized void updateEntries(List entries) {
    // List.equals compares element by element, so an identical fetch leaves changed as it was.
    if (!entries.equals(this.entries)) {
      this.entries = entries;
      this.changed = true;
    }
  }

  public synchronized void stop() {
    this.cancelled = true;
    this.task.cancel();
    this.timer.cancel();
  }
}
