package unnamed;

/**
 * Shows two lines over a gradient with one cancel button. Key presses are ignored.
 */
public class GuiErrorScreen extends ScreenBase {
    private String firstLine;
    private String secondLine;

    public GuiErrorScreen(String firstLine, String secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void setupWidgets() {
        super.setupWidgets();
        this.widgets.add(new ButtonWidget(0, this.width / 2 - 100, 140, Translator.translate("gui.cancel")));
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawGradientRect(0, 0, this.width, this.height, -12574688, -11530224);
        // Both lines are centred, at y 90 and 110.
        this.drawCenteredString(this.fontRenderer, this.firstLine, this.width / 2, 90, 16777215);
        this.drawCenteredString(this.fontRenderer, this.secondLine, this.width / 2, 110, 16777215);
        super.render(mouseX, mouseY, partialTicks);
    }

    /**
     * Fired when a key is typed; this screen ignores key presses.
     */
    @Override
    protected void onKeyTyped(char keyChar, int keyCode) {
    }

    /**
     * Called when a widget is clicked; closes the screen.
     */
    @Override
    protected void onWidgetClicked(ButtonWidget widget) {
        // Any widget click makes this same call, not only a click on the button with id 0.
        this.mc.displayGuiScreen(null);
    }
}
