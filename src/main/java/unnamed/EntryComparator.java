/*
 * Orders ServerEntry objects for sorting. Two entries with the same name compare by descending
 * weight. Otherwise the entry named preferredName comes first, entries whose state is "CLOSED"
 * come last, and the rest compare by descending weight. compare casts its arguments, so any other
 * element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class EntryComparator implements Comparator {
  private final String preferredName;

  final RefreshTask task;

  EntryComparator(RefreshTask task, String preferredName) {
    this.task = task;
    this.preferredName = preferredName;
  }

  public int compareEntries(ServerEntry e1, ServerEntry e2) {
    if (e1.name.equals(e2.name)) {
      if (e1.weight < e2.weight)
        return 1;
      if (e1.weight > e2.weight)
        return -1;
      return 0;
    }

    if (e1.name.equals(this.preferredName))
      return -1;
    if (e2.name.equals(this.preferredName))
      return 1;

    if (e1.state.equals("CLOSED") || e2.state.equals("CLOSED")) {
      if (e1.state.equals("CLOSED"))
        return 1;
      if (e2.state.equals("CLOSED"))
        return -1;
    }
    if (e1.weight < e2.weight)
      return 1;
    if (e1.weight > e2.weight)
      return -1;
    return 0;
  }

  public int compare(Object o1, Object o2) {
    return compareEntries((ServerEntry) o1, (ServerEntry) o2);
  }
}
