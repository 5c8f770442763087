package unnamed;

import java.util.Date;

/**
 * Scrolling list widget used to display available saved worlds.
 * Handles selection, drawing of entries and double-click actions.
 */
class WorldSelectionList extends CenteredScrollableList {

    /** Owning SelectWorldScreen instance. */
    final SelectWorldScreen screen;

    /**
     * Constructs the list, matching the rendering area to the parent screen.
     */
    public WorldSelectionList(SelectWorldScreen screen) {
        // The list spans y 32 to height - 64 with 36-pixel rows, and getContentHeight uses the
        // same 36.
        super(screen.mc, screen.width, screen.height, 32, screen.height - 64, 36);
        this.screen = screen;
    }

    /**
     * Returns the number of entries to show.
     */
    @Override
    protected int getItemCount() {
        return screen.worlds.size();
    }

    /**
     * Called when an entry is selected; updates button enabled states.
     *
     * @param index index of selected item
     * @param doubleClick true if this was a double-click
     */
    @Override
    protected void selectItem(int index, boolean doubleClick) {
        screen.selectedIndex = index;
        // An index outside 0..count-1 is still stored, but it disables all four buttons and a
        // double-click on it opens nothing.
        boolean validIndex = screen.selectedIndex >= 0 && screen.selectedIndex < this.getItemCount();
        screen.selectButton.enabled = validIndex;
        screen.renameButton.enabled = validIndex;
        screen.deleteButton.enabled = validIndex;
        screen.recreateButton.enabled = validIndex;
        if (doubleClick && validIndex) {
            screen.selectWorld(index);
        }
    }

    /**
     * Returns true when the provided index is the currently selected entry.
     */
    @Override
    protected boolean isSelected(int index) {
        return index == screen.selectedIndex;
    }

    /**
     * Total height of the content area.
     */
    @Override
    protected int getContentHeight() {
        return screen.worlds.size() * 36;
    }

    /**
     * Delegates to the owning screen.
     */
    @Override
    protected void refreshItems() {
        screen.refreshList();
    }

    /**
     * Draws a single world entry at the provided coordinates.
     */
    @Override
    protected void drawItem(int index, int x, int y, int slotHeight, Tessellator tessellator) {
        WorldSummary worldSummary = (WorldSummary) screen.worlds.get(index);
        String displayName = worldSummary.getDisplayName();
        // A blank name falls back to the unnamed label plus a 1-based position, so index 2 is
        // shown with the number 3.
        if (displayName == null || MathHelper.isEmpty(displayName)) {
            displayName = screen.unnamedWorldName + " " + (index + 1);
        }
        String fileName = worldSummary.getFileName();
        // The Date constructor reads lastPlayed as epoch milliseconds.
        fileName = fileName + " (" + screen.dateFormat.format(new Date(worldSummary.getLastPlayed()));
        fileName = fileName + ")";
        String infoLine = "";
        if (worldSummary.isIncompatible()) {
            infoLine = screen.incompatibleText + " " + infoLine;
        } else {
            // The game type id indexes gameModeNames directly, so every id must fall inside that
            // array.
            infoLine = screen.gameModeNames[worldSummary.getGameType().getId()];
            if (worldSummary.isHardcore()) {
                // Hardcore replaces the game-mode name instead of being appended to it.
                infoLine = ChatFormat.DARK_RED + I18n.translate("gameMode.hardcore") + ChatFormat.RESET;
            }
            if (worldSummary.hasCheats()) {
                infoLine = infoLine + ", " + I18n.translate("selectWorld.cheats");
            }
        }
        // 16777215 is 0xFFFFFF white and 8421504 is 0x808080 gray; the three lines sit at y + 1, +
        // 12 and + 22.
        screen.drawString(screen.fontRenderer, displayName, x + 2, y + 1, 16777215);
        screen.drawString(screen.fontRenderer, fileName, x + 2, y + 12, 8421504);
        screen.drawString(screen.fontRenderer, infoLine, x + 2, y + 12 + 10, 8421504);
    }
}
