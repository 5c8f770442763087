/*
 * Scrollable list of 12-pixel rows that shows the parent screen's content.lines as white text,
 * placed between the parent's rows 2 and 9. The selection is stored in the parent's selectedLine
 * rather than in the widget, so the parent screen reads it directly.
 */
package unnamed;

class StringListWidget extends ScrollableList {
    final ParentScreen parent;

    public StringListWidget(ParentScreen parent) {
        super(parent.mc, parent.listX, parent.rowY(2), parent.listWidth, parent.rowY(9) - parent.rowY(2), 12);
        this.parent = parent;
    }

    @Override
    protected int getSize() {
        // Reports one row more than there are lines, which adds a blank row at the end. Clicks and
        // draws on that extra index are ignored below.
        return this.parent.content.lines.size() + 1;
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick) {
        // A click on the extra blank row, or on any index past the lines, leaves the selection
        // unchanged.
        if (index >= this.parent.content.lines.size()) {
            return;
        }
        this.parent.selectedLine = index;
    }

    @Override
    protected boolean isSelected(int index) {
        return index == this.parent.selectedLine;
    }

    @Override
    protected int getContentHeight() {
        // Height follows the padded row count. For example, 5 lines give 6 rows, or 72 pixels.
        return this.getSize() * 12;
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator) {
        if (index < this.parent.content.lines.size()) {
            this.drawEntry(index, x, y, slotHeight, tessellator);
        }
    }

    private void drawEntry(int index, int x, int y, int slotHeight, Tessellator tessellator) {
        String entry = (String) this.parent.content.lines.get(index);
        // The colour 16777215 is 0xFFFFFF, which is white. The text is inset 2 pixels right and 1
        // pixel down within its row.
        this.parent.drawString(this.parent.fontRenderer, entry, x + 2, y + 1, 16777215);
    }
}
