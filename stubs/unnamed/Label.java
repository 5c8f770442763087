package unnamed;

/** Stand-in for the host game's Label: one scoreboard score (a name's count in an objective). */
public class Label {
    private final String label;
    private final ScoreObjective style;
    private int count;

    public Label(String label, ScoreObjective style) {
        this.label = label;
        this.style = style;
    }

    public String getLabel() { return label; }

    public ScoreObjective getStyle() { return style; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }
}
