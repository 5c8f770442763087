package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's GameRules. */
public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    /**
     * Holds three of the host game's default rules.
     */
    public GameRules() {
        rules.put("doTileDrops", "true");
        rules.put("mobGriefing", "true");
        rules.put("keepInventory", "false");
    }

    public boolean getGameRuleBooleanValue(String name) { return Boolean.parseBoolean(rules.get(name)); }
    public void setOrCreateGameRule(String name, String value) { rules.put(name, value); }
}
