package unnamed;

/** Stand-in for the host game's ScoreObjective. */
public class ScoreObjective {
    private final String name;
    private String displayName;

    public ScoreObjective(String name) { this.name = name; this.displayName = name; }

    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
}
