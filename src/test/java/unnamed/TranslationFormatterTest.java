/*
 * Checks text lookup and formatting: achievement names and descriptions come from the language
 * file, TranslationFormatter turns a format failure into text starting "Error: " instead of
 * throwing, Translator hands back unchanged both a missing key and a format its arguments don't
 * fit, the enchant name generator replays its names after the same seed, and PeriodText labels the
 * longest period.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class TranslationFormatterTest {

    @Test
    void achievementTextIsTranslatedFromTheLanguageFileAndFormatted() {
        TestGame.get();
        assertEquals("Open the inventory.", AchievementList.openInventory.getDescription());
        assertEquals("Inventory", AchievementList.openInventory.toString());
        assertEquals("Defeat a monster.", AchievementList.killZombie.getDescription());
    }

    @Test
    void formattingFailureComesBackAsErrorText() {
        Minecraft mc = TestGame.get();
        TranslationFormatter formatter = new TranslationFormatter(mc);
        // "%%" is the escaped percent sign, so formatting "100%%" gives "100%".
        assertEquals("100%", formatter.translate("100%%"));
        assertTrue(formatter.translate("Press %s").startsWith("Error: "));
    }

    @Test
    void missingKeyStaysItselfAndArgumentsAreFilledIn() {
        assertEquals("no.such.key", Translator.translate("no.such.key"));
        assertEquals("a 3", Translator.translate("a %d", new Object[] {3}));
        assertEquals("a %d", Translator.translate("a %d", new Object[] {"x"}));
    }

    @Test
    void enchantNamesRepeatAfterTheSameSeed() {
        EnchantNameGenerator generator = EnchantNameGenerator.INSTANCE;
        generator.setSeed(42L);
        String first = generator.generateName();
        String second = generator.generateName();
        generator.setSeed(42L);
        assertEquals(first, generator.generateName());
        assertEquals(second, generator.generateName());
        Set<Integer> counts = new HashSet<>();
        for (int i = 0; i < 50; i++) counts.add(generator.generateName().split(" ").length);
        // Across 50 names, three-word and four-word names both turn up, and no other word count
        // does.
        assertEquals(Set.of(3, 4), counts);
    }

    @Test
    void longestPeriodIsLabelledMaximum() {
        assertEquals("Once per 3 ticks", new PeriodText(null, 3).call());
        // Integer.MAX_VALUE gets the usual text wrapped as "Maximum (...)".
        assertEquals("Maximum (Once per " + Integer.MAX_VALUE + " ticks)", new PeriodText(null, Integer.MAX_VALUE).call());
    }
}
