package unnamed;

/** Stand-in for the host game's record of stats: counts in memory; an achievement counted is unlocked. */
public class StatFileWriter {

    public boolean hasAchievementUnlocked(Achievement achievement) {
        return stats.containsKey(achievement);
    }
    private final java.util.Map<StatBase, Integer> stats = new java.util.HashMap<>();
    public void addStatAmount(StatBase stat, int amount) { stats.merge(stat, amount, Integer::sum); }
}
