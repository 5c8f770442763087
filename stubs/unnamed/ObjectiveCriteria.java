package unnamed;

/** Stand-in for the host game's ObjectiveCriteria: what a scoreboard objective counts. */
public class ObjectiveCriteria {
    public static final ObjectiveCriteria deathCount = new ObjectiveCriteria("deathCount");
    public static final ObjectiveCriteria playerKillCount = new ObjectiveCriteria("playerKillCount");
    public static final ObjectiveCriteria totalKillCount = new ObjectiveCriteria("totalKillCount");

    private final String name;

    /**
     * Unlike the host game, a new criteria is not registered by name.
     */
    public ObjectiveCriteria(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
