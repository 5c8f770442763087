package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's StatList. */
public class StatList {
    public static final List<StatBase> allStats = new ArrayList<>();

    public static final StatBase playOneMinute = stat(1100, "playOneMinute");
    public static final StatBase walkDistance = stat(2000, "walkOneCm");
    public static final StatBase swimDistance = stat(2001, "swimOneCm");
    public static final StatBase distanceFallen = stat(2002, "fallOneCm");
    public static final StatBase climbDistance = stat(2003, "climbOneCm");
    public static final StatBase flightDistance = stat(2004, "flyOneCm");
    public static final StatBase diveDistance = stat(2005, "diveOneCm");
    public static final StatBase minecartDistance = stat(2006, "minecartOneCm");
    public static final StatBase boatDistance = stat(2007, "boatOneCm");
    public static final StatBase pigDistance = stat(2008, "pigOneCm");
    public static final StatBase jumpStat = stat(2010, "jump");
    public static final StatBase itemsDropped = stat(2011, "drop");
    public static final StatBase damageDealt = stat(2020, "damageDealt");
    public static final StatBase damageTaken = stat(2021, "damageTaken");
    public static final StatBase deaths = stat(2022, "deaths");
    public static final StatBase mobKills = stat(2023, "mobKills");
    public static final StatBase playerKills = stat(2024, "playerKills");

    /** One "mine block" stat per block id. */
    public static final StatBase[] objectMineStats = new StatBase[4096];

    private static StatBase stat(int id, String name) {
        return new StatBase(id, "stat." + name).initIndependentStat().registerStat();
    }

    /** Fills objectMineStats once the blocks exist. */
    public static void init() {
        for (int id = 0; id < objectMineStats.length; ++id) {
            // Each of the 4096 slots gets a stat, even where no block has that id; the game makes
            // these only for existing blocks that enable stats.
            if (objectMineStats[id] == null) objectMineStats[id] = new StatBase(16777216 + id, "stat.mineBlock." + id);
        }
    }
}
