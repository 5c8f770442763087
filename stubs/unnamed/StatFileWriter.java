package unnamed;

/** Stand-in for the host game's record of unlocked achievements: this plain world keeps none. */
public class StatFileWriter {

    public boolean hasAchievementUnlocked(Achievement achievement) {
        return false;
    }
    private final java.util.Map<StatBase, Integer> stats = new java.util.HashMap<>();
    public void addStatAmount(StatBase stat, int amount) { stats.merge(stat, amount, Integer::sum); }
}
