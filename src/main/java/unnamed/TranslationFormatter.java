/*
 * Formats a string with String.format, taking the arguments from GameSettings for the current
 * language code. Any exception is turned into an "Error: " message with its localized text instead
 * of being thrown.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class TranslationFormatter implements StringTranslator {

    final Minecraft game;

    public TranslationFormatter(Minecraft game) {
        this.game = game;
    }

    public String translate(String s) {
        try {
            return String.format(s, GameSettings.getTranslationArgs(game.gameSettings.translation.languageCode));
        } catch (Exception exception) {
            return "Error: " + exception.getLocalizedMessage();
        }
    }
}
