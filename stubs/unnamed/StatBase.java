package unnamed;

/** Stand-in for the host game's StatBase. */
public class StatBase {
    public final int statId;
    public final String statName;
    /** Counted locally only (not sent to the server's stat file). */
    public boolean isIndependent;
    public boolean rare;

    public StatBase(int statId, String statName) {
        this.statId = statId;
        this.statName = statName;
    }

    public StatBase initIndependentStat() { isIndependent = true; return this; }
    public StatBase registerStat() { StatList.allStats.add(this); return this; }
    public StatBase markRare() { rare = true; return this; }
    public boolean isAchievement() { return false; }

    @Override public String toString() { return Translator.translate(statName); }
}
