package unnamed;

/**
 * Stand-in for the host game's CreateWorldScreen: a name field and Create/Cancel; Create runs a
 * WorldCreateTask with the name under a ProgressMonitor, which shows previousScreen when it is done.
 */
public class CreateWorldScreen extends ParentScreen {
    public ScreenBase previousScreen;
    private TextField nameField;

    public CreateWorldScreen(ScreenBase previousScreen) {
        this.previousScreen = previousScreen;
    }

    @Override
    public void initGui() {
        nameField = new TextField(fontRenderer, width / 2 - 100, 65, 200, 20);
        nameField.setFocused(true);
        widgets.add(new ButtonWidget(0, width / 2 - 155, height / 4 + 120, 150, 20, I18n.translate("selectWorld.create")));
        widgets.add(new ButtonWidget(1, width / 2 + 5, height / 4 + 120, 150, 20, I18n.translate("gui.cancel")));
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 1) {
            mc.displayGuiScreen(previousScreen);
        } else if (button.id == 0 && nameField.getText().trim().length() > 0) {
            // The seed and other settings go empty here. The host game's screen also offers game
            // mode, seed and world type.
            new ProgressMonitor(mc, new WorldCreateTask(this, nameField.getText().trim(), "", "", "")).start();
        }
    }

    @Override
    protected void keyTyped(char c, int key) {
        if (!nameField.handleKeyPress(c, key)) {
            super.keyTyped(c, key);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, I18n.translate("selectWorld.create"), width / 2, 20, 0xFFFFFF);
        nameField.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
