package unnamed;

/** Stand-in for the host game's Label: one scoreboard score (a name's count in an objective). */
public class Label {
    private final String label;
    private final ScoreObjective style;

    public Label(String label, ScoreObjective style) {
        this.label = label;
        this.style = style;
    }

    public String getLabel() { return label; }

    public ScoreObjective getStyle() { return style; }

    /** Nothing sets a score here: it stays 0. */
    public int getCount() { return 0; }
}
