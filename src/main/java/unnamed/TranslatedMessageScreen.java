/*
 * Shows a translated title and message with a single back button that returns to the screen it was
 * opened from. The title is translated once in the constructor. The message is translated and
 * wrapped again each time widgets are set up, so it follows the current width.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class TranslatedMessageScreen extends ScreenBase {
    private String title;

    private String messageKey;

    private Object[] messageArgs;

    private List messageLines;

    private final ScreenBase parentScreen;

    /**
     * A null messageArgs makes setupWidgets translate the message key without arguments.
     */
    public TranslatedMessageScreen(ScreenBase parentScreen, String titleKey, String messageKey, Object... messageArgs) {
        I18n i18n = I18n.getInstance();

        this.parentScreen = parentScreen;
        this.title = i18n.translate(titleKey);
        this.messageKey = messageKey;
        this.messageArgs = messageArgs;
    }

    @Override
    protected void onKeyTyped(char keyChar, int keyCode) {
    }

    @Override
    public void setupWidgets() {
        I18n i18n = I18n.getInstance();

        this.widgets.clear();
        // Id 0 is the id that onWidgetClicked checks for.
        this.widgets.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, i18n.translate("gui.back")));

        if (this.messageArgs != null) {
            // Lines wrap 50 pixels narrower than the screen, so a 400-wide screen wraps at 350.
            this.messageLines = this.fontRenderer.listFormattedStringToWidth(i18n.translate(this.messageKey, this.messageArgs), this.width - 50);
        } else {
            this.messageLines = this.fontRenderer.listFormattedStringToWidth(i18n.translate(this.messageKey), this.width - 50);
        }
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 2 - 50, 0xAAAAAA);

        // Message lines start 20 pixels below the title, and each line moves down by the font
        // height.
        int y = this.height / 2 - 30;

        // messageLines stays null until setupWidgets runs.
        if (this.messageLines != null) {
            Iterator iterator = this.messageLines.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 0xFFFFFF);
                y += this.fontRenderer.fontHeight;
            }
        }

        super.render(mouseX, mouseY, partialTicks);
    }
}
