/*
 * Timer task that fetches the server list through an McoClient built from the owner's session. It
 * sorts that list in place with the session key as the preferred name and passes it to the owner.
 * Once the owner is cancelled it does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

class RefreshTask extends TimerTask {
  McoClient fetcher;
  final ListRefresher owner;

  RefreshTask(ListRefresher owner) {
    this.owner = owner;
    this.fetcher = new McoClient(owner.session);
  }

  @Override
  public void run() {
    if (this.owner.cancelled)
      return;
    refresh();
  }

  private void refresh() {
    try {
      List entries = this.fetcher.fetch().servers;
      sortEntries(entries);
      this.owner.updateEntries(entries);
    } catch (ApiException ignored) {
    } catch (IOException e) {
      // On either exception the stored list stays as it was, and the next timer run tries again.
      System.err.println(e);
    }
  }

  private void sortEntries(List entries) {
    Collections.sort(entries, new EntryComparator(this,
        this.owner.session.key));
  }
}
