package unnamed;

/** Stand-in for the host game's OptionKey: the settings that buttons and sliders change. */
public enum OptionKey {
    MUSIC("options.music", true),
    SOUND("options.sound", true),
    SNOOPER_ENABLED("options.snooper", false);

    private final String translationKey;
    private final boolean isFloat;

    OptionKey(String translationKey, boolean isFloat) {
        this.translationKey = translationKey;
        this.isFloat = isFloat;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    /** True for a slider setting (0..1), false for a toggle. */
    public boolean isFloat() {
        return isFloat;
    }
}
