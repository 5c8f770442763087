package unnamed;

/**
 * Stand-in for the host game's options screen: sliders for the music and sound volumes, a button
 * for the snooper option, and buttons to the snooper settings and the controls. Done saves the
 * options and returns to the parent screen (null: the game).
 */
public class GameOptionsScreen extends ParentScreen {
    /**
     * The host game's options screen also offers difficulty, field of view and video settings;
     * this stub keeps only volumes and snooper.
     */
    private static final OptionKey[] SLIDERS = {OptionKey.MUSIC, OptionKey.SOUND};
    private final ScreenBase parentScreen;
    private final GameSettings options;

    public GameOptionsScreen(ScreenBase parentScreen, GameSettings options) {
        this.parentScreen = parentScreen;
        this.options = options;
    }

    @Override
    public void initGui() {
        for (int i = 0; i < SLIDERS.length; i++) {
            OptionKey key = SLIDERS[i];
            widgets.add(new OptionSlider(i, width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i / 2), key, options.getOptionDisplayString(key), options.getOptionFloatValue(key)));
        }
        widgets.add(new OptionButton(10, width / 2 - 155, height / 6 + 24, OptionKey.SNOOPER_ENABLED, options.getOptionDisplayString(OptionKey.SNOOPER_ENABLED)));
        widgets.add(new ButtonWidget(101, width / 2 - 152, height / 6 + 72, 150, 20, I18n.translate("options.snooper.view")));
        widgets.add(new ButtonWidget(100, width / 2 + 2, height / 6 + 72, 150, 20, I18n.translate("options.controls")));
        widgets.add(new ButtonWidget(200, width / 2 - 100, height / 6 + 168, I18n.translate("gui.done")));
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }
        if (button instanceof OptionButton && ((OptionButton) button).getOption() != null) {
            options.setOptionValue(((OptionButton) button).getOption(), 1);
            button.displayString = options.getOptionDisplayString(((OptionButton) button).getOption());
        } else if (button.id == 101) {
            options.saveOptions();
            mc.displayGuiScreen(new SnooperScreen(this, options));
        } else if (button.id == 100) {
            options.saveOptions();
            mc.displayGuiScreen(new ControlsScreen(this, this));
        } else if (button.id == 200) {
            options.saveOptions();
            mc.displayGuiScreen(parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, I18n.translate("options.title"), width / 2, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
