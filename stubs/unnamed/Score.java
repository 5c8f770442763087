package unnamed;

import java.util.Collection;

/** Stand-in for the host game's Score. */
public class Score {
    public final Scoreboard scoreboard;
    public final ScoreObjective objective;
    public final String playerName;
    private int points;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.playerName = playerName;
    }

    public int getScorePoints() { return points; }
    public void setScorePoints(int points) { this.points = points; }
    public void increment() { ++points; }
    /** Recomputes the score from the objective's criteria for these players; plain: nothing. */
    public void addPlayers(Collection players) {}
}
