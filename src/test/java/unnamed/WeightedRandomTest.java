/*
 * Draws 4000 items from weights 3, 0 and 1 with a seeded Random: the zero-weight entry must never
 * come up, and the weight-3 entry about three times in four, near 3000, within 2700 to 3300. A
 * total weight of zero must be refused with IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class WeightedRandomTest {

    @Test
    void picksByWeightAndNeverAZeroWeight() {
        WeightedEntry heavy = new WeightedEntry(3), never = new WeightedEntry(0), light = new WeightedEntry(1);
        List<WeightedEntry> entries = List.of(heavy, never, light);
        assertEquals(4, WeightedRandom.getTotalWeight(entries));
        Random random = new Random(7);
        int heavyCount = 0;
        for (int i = 0; i < 4000; i++) {
            WeightedEntry pick = WeightedRandom.getRandomItem(random, entries);
            assertNotSame(never, pick);
            if (pick == heavy) heavyCount++;
        }
        assertTrue(heavyCount > 2700 && heavyCount < 3300, "about three in four: " + heavyCount);
    }

    @Test
    void aZeroTotalIsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> WeightedRandom.getRandomItem(new Random(), new WeightedEntry[] { new WeightedEntry(0) }));
    }
}
