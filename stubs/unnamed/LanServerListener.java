package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the host game's LanServerListener: the LAN detector hands it each announcement
 * ("[MOTD]name[/MOTD][AD]port[/AD]") and its sender; it keeps each game once, by address and port.
 */
public class LanServerListener {
    private static final Pattern ANNOUNCEMENT = Pattern.compile("\\[MOTD\\](.*?)\\[/MOTD\\]\\[AD\\](\\d+)\\[/AD\\]");
    private final Map<String, String> games = new LinkedHashMap<String, String>();

    public synchronized void addServer(String message, InetAddress from) {
        Matcher m = ANNOUNCEMENT.matcher(message);
        if (m.find()) {
            games.put(from.getHostAddress() + ":" + m.group(2), m.group(1));
        }
    }

    /** One line a game: its name, then its address and port. */
    public synchronized List<String> getGames() {
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, String> game : games.entrySet()) {
            lines.add(game.getValue() + " - " + game.getKey());
        }
        return lines;
    }
}
