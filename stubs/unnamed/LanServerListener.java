package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the host game's LanServerListener: the LAN servers heard so far. A message is
 * "[MOTD]name[/MOTD][AD]port[/AD]"; an entry is "name" and "host:port", and a repeat only counts
 * once.
 */
public class LanServerListener {
    private final List<String[]> servers = new ArrayList<String[]>();
    private boolean changed;

    public synchronized void addServer(String message, InetAddress from) {
        String motd = between(message, "[MOTD]", "[/MOTD]");
        String port = between(message, "[AD]", "[/AD]");
        if (motd == null || port == null) return;
        String address = from.getHostAddress() + ":" + port;
        for (String[] s : servers) {
            if (s[1].equals(address)) return;
        }
        servers.add(new String[] {motd, address});
        changed = true;
    }

    private static String between(String s, String open, String close) {
        int a = s.indexOf(open);
        int b = a < 0 ? -1 : s.indexOf(close, a + open.length());
        return b < 0 ? null : s.substring(a + open.length(), b);
    }

    /** Each entry is {name, "host:port"}. */
    public synchronized List<String[]> getServers() { return Collections.unmodifiableList(new ArrayList<String[]>(servers)); }

    public synchronized boolean hasChanged() { return changed; }

    public synchronized void clearChanged() { changed = false; }
}
