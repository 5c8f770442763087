package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's ItemSelectionScreen: a scrolling list of item entries (ItemSlotList)
 * above a text field that takes the chosen entry's icon path; Done hands the text to onDone.
 */
public class ItemSelectionScreen extends ParentScreen {
    protected static DroppedItemRenderer itemRenderer = new DroppedItemRenderer();
    /** The rows the list shows; callers add ItemEntry objects. */
    static List entries = new ArrayList();
    protected TextField textField;
    protected ItemSlotList slotList;
    protected ButtonWidget doneButton;
    private final ScreenBase parentScreen;

    public ItemSelectionScreen(ScreenBase parentScreen) {
        this.parentScreen = parentScreen;
    }

    public static void addEntry(int itemId, String displayName, String iconPath) {
        entries.add(new ItemEntry(itemId, displayName, iconPath));
    }

    @Override
    public void initGui() {
        textField = new TextField(fontRenderer, width / 2 - 100, 40, 200, 20);
        slotList = new ItemSlotList(this);
        widgets.add(doneButton = new ButtonWidget(0, width / 2 - 155, height - 28, 150, 20, I18n.translate("gui.done")));
        widgets.add(new ButtonWidget(1, width / 2 + 5, height - 28, 150, 20, I18n.translate("gui.cancel")));
        onEntrySelected();
    }

    /** Done is enabled once an entry is selected. */
    public void onEntrySelected() {
        doneButton.enabled = slotList.selectedIndex >= 0 && slotList.selectedIndex < entries.size();
    }

    public String getSelectedText() {
        return textField.getText();
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 0 || button.id == 1) {
            mc.displayGuiScreen(parentScreen);
        }
    }

    @Override
    protected void keyTyped(char c, int key) {
        if (!textField.handleKeyPress(c, key)) {
            super.keyTyped(c, key);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        slotList.render(mouseX, mouseY, partialTicks);
        textField.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
