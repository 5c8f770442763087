package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * Stand-in for the host game's settings: public fields with their defaults, the key bindings,
 * and the options the option buttons and sliders change. saveOptions writes the options file in
 * the game's folder; the constructor reads it back.
 */
public class GameSettings {

    public float soundVolume = 1.0F;
    public float musicVolume = 1.0F;
    public int guiScale = 0;
    public boolean anaglyph = false;
    public boolean entityShadows = true;
    public int thirdPersonView = 0;
    public boolean touchscreen = false;
    public boolean inputLocked = false;
    public boolean advancedItemTooltips = false;
    public boolean snooper = true;
    public int width = 0;
    public int height = 0;
    public String version = "3.0";
    public Language translation = new Language("en_US");
    public int chatVisibility = 0;
    public boolean chatColors = true;
    public boolean chatLinks = true;
    public boolean chatLinksPrompt = true;
    public float chatOpacity = 1.0F;
    public float chatScale = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;

    public InputBinding keyBindForward = new InputBinding("key.forward", Keyboard.KEY_W);
    public InputBinding keyBindLeft = new InputBinding("key.left", Keyboard.KEY_A);
    public InputBinding keyBindBack = new InputBinding("key.back", Keyboard.KEY_S);
    public InputBinding keyBindRight = new InputBinding("key.right", Keyboard.KEY_D);
    public InputBinding keyBindJump = new InputBinding("key.jump", Keyboard.KEY_SPACE);
    public InputBinding keyBindSneak = new InputBinding("key.sneak", Keyboard.KEY_LSHIFT);
    public InputBinding keyBindInventory = new InputBinding("key.inventory", Keyboard.KEY_E);
    public InputBinding keyBindChat = new InputBinding("key.chat", Keyboard.KEY_T);

    private final File optionsFile;
    private final Map<OptionKey, Float> floatOptions = new HashMap<OptionKey, Float>();

    public GameSettings(Minecraft mc, File dataDir) {
        optionsFile = new File(dataDir, "options.txt");
        if (optionsFile.exists()) {
            Properties props = new Properties();
            try (InputStream in = Files.newInputStream(optionsFile.toPath())) {
                props.load(in);
            } catch (IOException e) {
                // The host game logs a failed load and keeps its defaults; this stub throws out of
                // the constructor on a read error, and the parse calls below throw on a malformed
                // value.
                throw new RuntimeException(e);
            }
            soundVolume = Float.parseFloat(props.getProperty("sound", "" + soundVolume));
            musicVolume = Float.parseFloat(props.getProperty("music", "" + musicVolume));
            guiScale = Integer.parseInt(props.getProperty("guiScale", "" + guiScale));
            snooper = Boolean.parseBoolean(props.getProperty("snooperEnabled", "" + snooper));
        }
    }

    /**
     * The host game saves every option as key:value lines; this stub stores only these four
     * through Properties, as key=value.
     */
    public void saveOptions() {
        Properties props = new Properties();
        props.setProperty("sound", "" + soundVolume);
        props.setProperty("music", "" + musicVolume);
        props.setProperty("guiScale", "" + guiScale);
        props.setProperty("snooperEnabled", "" + snooper);
        try (OutputStream out = Files.newOutputStream(optionsFile.toPath())) {
            props.store(out, null);
        } catch (IOException e) {
            // The host game logs a failed save and carries on; this stub throws instead.
            throw new RuntimeException(e);
        }
    }

    /** Nothing to apply: the sound manager reads the volumes from here when it plays. */
    public void applySoundSettings() {
    }

    public void setOptionFloatValue(OptionKey option, float value) {
        if (option == OptionKey.MUSIC) {
            musicVolume = value;
        } else if (option == OptionKey.SOUND) {
            soundVolume = value;
        }
        floatOptions.put(option, value);
    }

    /** The value a slider for this option starts at. */
    public float getOptionFloatValue(OptionKey option) {
        if (option == OptionKey.MUSIC) {
            return musicVolume;
        }
        if (option == OptionKey.SOUND) {
            return soundVolume;
        }
        Float value = floatOptions.get(option);
        return value == null ? 0.0F : value;
    }

    public void setOptionValue(OptionKey option, int change) {
        // The host game cycles many options here; this stub toggles only the snooper and ignores
        // change.
        if (option == OptionKey.SNOOPER_ENABLED) {
            snooper = !snooper;
        }
    }

    public String getOptionDisplayString(OptionKey option) {
        if (option == OptionKey.SNOOPER_ENABLED) {
            return "Snooper: " + (snooper ? "ON" : "OFF");
        }
        float value = getOptionFloatValue(option);
        return I18n.translate(option.getTranslationKey()) + ": " + (value == 0.0F ? "OFF" : (int) (value * 100.0F) + "%");
    }

    public static boolean isKeyDown(InputBinding binding) {
        return Keyboard.isKeyDown(binding.keyCode);
    }

    /** Format arguments for translated text; the plain game has no language-specific ones. */
    public static Object[] getTranslationArgs(String languageCode) {
        return new Object[0];
    }

    /** Stand-in for the host game's chosen language. */
    public static class Language {
        public final String languageCode;

        public Language(String languageCode) {
            this.languageCode = languageCode;
        }
    }
}
