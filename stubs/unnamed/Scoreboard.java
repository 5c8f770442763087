package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the host game's Scoreboard. */
public class Scoreboard {
    public Collection getObjectivesFromCriteria(Object criteria) { return new ArrayList(); }
    private final java.util.Map<String, Score> scores = new java.util.HashMap<>();
    private final java.util.Map<String, ScorePlayerTeam> teams = new java.util.HashMap<>();
    /** The score of a player for an objective, made on first use. */
    public Score getValueFromObjective(String player, ScoreObjective objective) { return scores.computeIfAbsent(player + "\u0000" + objective.getName(), k -> new Score(this, objective, player)); }
    public ScorePlayerTeam getPlayersTeam(String player) { return teams.get(player); }
}
