package unnamed;

/** Stand-in for the host game's ScorePlayerTeam. */
public class ScorePlayerTeam {
    public String prefix = "", suffix = "";
    private boolean allowFriendlyFire = true;

    public boolean getAllowFriendlyFire() { return allowFriendlyFire; }
    public void setAllowFriendlyFire(boolean allow) { allowFriendlyFire = allow; }

    public static String formatPlayerName(ScorePlayerTeam team, String name) {
        return team == null ? name : team.prefix + name + team.suffix;
    }
}
