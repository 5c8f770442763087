/*
 * Tests achievements, stat counting, score ordering and a stat tracker on the game returned by
 * TestGame.get(). Before each test, the game's stat writer is replaced with a fresh
 * StatFileWriter. Its achievement pop-up is replaced with one that appends every achievement
 * passed to displayAchievement or queueAchievement to shown. After each test, restore puts both
 * originals back, so no test's stats or pop-ups carry over to the next one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class AchievementTest {

    Minecraft mc;
    StatFileWriter saved;
    GuiAchievement popUp;
    /** The achievements the game asked its pop-up to show, in order. */
    final List<Achievement> shown = new ArrayList<>();

    @BeforeEach
    void freshStats() {
        mc = TestGame.get();
        // The originals are kept here so restore can put them back after the test.
        saved = mc.statFileWriter;
        mc.statFileWriter = new StatFileWriter();
        popUp = mc.guiAchievement;
        // Both overrides record into the same list, so the assertions don't depend on whether the
        // game displays an achievement at once or queues it.
        mc.guiAchievement = new GuiAchievement() {
            @Override
            public void displayAchievement(Achievement achievement) { shown.add(achievement); }
            @Override
            public void queueAchievement(Achievement achievement) { shown.add(achievement); }
        };
    }

    @AfterEach
    void restore() {
        mc.statFileWriter = saved;
        mc.guiAchievement = popUp;
    }

    @Test
    void achievementEarnedAndPlayTimeCountedEachTick() {
        Map<StatBase, Integer> counted = new HashMap<>();
        // Totals each stat's amounts per call. It still calls super, so the real writer records
        // the unlock and hasAchievementUnlocked stays true.
        mc.statFileWriter = new StatFileWriter() {
            @Override
            public void addStatAmount(StatBase stat, int amount) {
                counted.merge(stat, amount, Integer::sum);
                super.addStatAmount(stat, amount);
            }
        };
        mc.player.addStat(AchievementList.openInventory);
        assertEquals(List.of(AchievementList.openInventory), shown);
        assertTrue(mc.statFileWriter.hasAchievementUnlocked(AchievementList.openInventory));
        mc.runTick();
        mc.runTick();
        // Two runTick calls that total 2 for playOneMinute match one minute-stat point per tick.
        assertEquals(2, counted.get(StatList.playOneMinute));
    }

    @Test
    void achievementCountsOnlyAfterItsParentAndShowsOnce() {
        // buildWorkbench is awarded before its parent openInventory, so it is ignored: it is not
        // unlocked and nothing is shown.
        mc.player.addStat(AchievementList.buildWorkbench);
        assertFalse(mc.statFileWriter.hasAchievementUnlocked(AchievementList.buildWorkbench));
        assertEquals(List.of(), shown);
        mc.player.addStat(AchievementList.openInventory);
        // Drops the openInventory pop-up, so the next assertion sees only buildWorkbench.
        shown.clear();
        mc.player.addStat(AchievementList.buildWorkbench);
        assertEquals(List.of(AchievementList.buildWorkbench), shown);
        shown.clear();
        // Awarding an achievement that is already unlocked shows nothing a second time.
        mc.player.addStat(AchievementList.buildWorkbench);
        assertEquals(List.of(), shown);
        assertTrue(mc.statFileWriter.hasAchievementUnlocked(AchievementList.buildWorkbench));
        // A null stat is passed; the test only requires that this call does not throw.
        mc.player.addStatAmount(null, 1);
    }

    @Test
    void newAchievementWidensTheGridAndRegistersAsAchievement() {
        // The constructor widens these static grid bounds. The finally block resets them, so a
        // failed assertion doesn't leave them widened for other tests.
        int minColumn = AchievementList.minColumn;
        int maxRow = AchievementList.maxRow;
        int stats = StatList.allStats.size();
        try {
            Achievement a = new Achievement(900, "test", -3, 40, (ItemStack) null, null);
            assertEquals(-3, AchievementList.minColumn);
            assertEquals(40, AchievementList.maxRow);
            // statId is the base 5242880 plus the given id: 5242880 + 900 = 5243780.
            assertEquals(5242880 + 900, a.statId);
            assertEquals("achievement.test", a.statName);
            assertFalse(AchievementList.achievements.contains(a));
            a.registerStat();
            assertTrue(AchievementList.achievements.contains(a));
            assertEquals(stats + 1, StatList.allStats.size());
            assertTrue(a.markRare().rare);
            // registerStat added the achievement to both static lists, so it is taken out of both
            // by hand.
            AchievementList.achievements.remove(a);
            StatList.allStats.remove(a);
        } finally {
            AchievementList.minColumn = minColumn;
            AchievementList.maxRow = maxRow;
        }
    }

    @Test
    void scoresSortHighestFirstThenByNameReversed() {
        ScoreEntry a = new ScoreEntry("a", 5, 1);
        ScoreEntry b = new ScoreEntry("b", 5, 1);
        ScoreEntry c = new ScoreEntry("c", 9, 1);
        List<ScoreEntry> list = new ArrayList<>(Arrays.asList(a, b, c));
        Collections.sort(list);
        // c (score 9) comes first; a and b tie on 5 and sort by reversed name, so b comes before
        // a.
        assertEquals(Arrays.asList(c, b, a), list);
        // The same name with different score and third argument gives the same hash here.
        assertEquals(new ScoreEntry("a", 1, 2).hash(), a.hash());
    }

    @Test
    void trackerLevelIsCappedFromAboveOnly() {
        StatTracker tracker = new StatTracker(1, 2, 3, 4);
        tracker.setLevel(12);
        // 12 is capped at 10, while -5 below is kept as it is.
        assertEquals(10, tracker.getLevel());
        tracker.setLevel(-5);
        assertEquals(-5, tracker.getLevel());
    }
}
