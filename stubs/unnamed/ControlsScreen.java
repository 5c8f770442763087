package unnamed;

/**
 * Stand-in for the host game's ControlsScreen: lists every InputBinding with its key; clicking a
 * binding's button and then pressing a key rebinds it. Done returns to the parent screen.
 */
public class ControlsScreen extends ParentScreen {
    private final ScreenBase parentScreen;
    private final ScreenBase previousScreen;
    private int selected = -1;

    public ControlsScreen(ScreenBase parentScreen, ScreenBase previousScreen) {
        this.parentScreen = parentScreen;
        this.previousScreen = previousScreen;
    }

    @Override
    public void initGui() {
        int left = width / 2 - 155;
        for (int i = 0; i < InputBinding.instances.size(); i++) {
            InputBinding b = (InputBinding) InputBinding.instances.get(i);
            widgets.add(new ButtonWidget(i, left + i % 2 * 160 + 80, height / 6 + 24 * (i / 2), 70, 20, keyName(b.keyCode)));
        }
        widgets.add(new ButtonWidget(200, width / 2 - 100, height / 6 + 168, I18n.translate("gui.done")));
    }

    private static String keyName(int key) {
        String s = org.lwjgl.input.Keyboard.getKeyName(key);
        return s == null ? "#" + key : s;
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 200) {
            mc.displayGuiScreen(parentScreen);
        } else {
            selected = button.id;
            button.displayString = "> ? <";
        }
    }

    @Override
    protected void keyTyped(char c, int key) {
        if (selected >= 0) {
            InputBinding b = (InputBinding) InputBinding.instances.get(selected);
            // The new key is not saved here; the host game's screen writes it to the options file.
            b.keyCode = key;
            ((ButtonWidget) widgets.get(selected)).displayString = keyName(key);
            selected = -1;
            InputBinding.reregisterAll();
        } else {
            super.keyTyped(c, key);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, I18n.translate("controls.title"), width / 2, 20, 0xFFFFFF);
        int left = width / 2 - 155;
        for (int i = 0; i < InputBinding.instances.size(); i++) {
            InputBinding b = (InputBinding) InputBinding.instances.get(i);
            drawString(fontRenderer, I18n.translate(b.label), left + i % 2 * 160, height / 6 + 24 * (i / 2) + 7, 0xFFFFFF);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
