/*
 * Scrollable list whose rows come from the static ItemSelectionScreen.entries. Each row is drawn
 * as an 18-pixel slot texture, then the item icon, then the entry's display name. Selecting a row
 * stores its index, tells the owning screen through onEntrySelected, and then fills the owner's
 * text field with that entry's icon path. The list keeps no copy of the entries, so getItemCount
 * and drawItem always read the shared list as it is at that moment.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

class ItemSlotList extends CenteredScrollableList
{

    /**
     * A value of -1 means no row is chosen, so isSelected is false for every index until
     * selectItem runs.
     */
    public int selectedIndex;
    final ItemSelectionScreen owner;

    public ItemSlotList(ItemSelectionScreen itemSelectionScreen)
    {
        super(itemSelectionScreen.mc, itemSelectionScreen.width, itemSelectionScreen.height, 80, itemSelectionScreen.height - 37, 24);
        selectedIndex = -1;
        owner = itemSelectionScreen;
    }

    /**
     * Rescale-normal and item lighting are switched on only around the item render and off again
     * afterwards, so the text drawn next in drawItem is not lit.
     */
    private void drawItemIcon(int x, int y, int itemId)
    {
        drawSlotBackground(x + 1, y + 1);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GlStateManager.enableItemLighting();
        ItemSelectionScreen.itemRenderer.renderItemIntoGui(owner.fontRenderer, owner.mc.renderEngine, new ItemStack(itemId, 1, 0), x + 2, y + 2);
        GlStateManager.disableItemLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

    private void drawSlotBackground(int x, int y)
    {
        drawSlotTexture(x, y, 0, 0);
    }

    /**
     * The factor 0.0078125 is 1/128, so u and v are pixel offsets into a 128-pixel texture. The
     * quad's corners go bottom-left, bottom-right, top-right, then top-left.
     */
    private void drawSlotTexture(int x, int y, int u, int v)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        owner.mc.renderEngine.bindTexture("/gui/slot.png");
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(x + 0, y + 18, owner.zLevel, (u + 0) * 0.0078125F, (v + 18) * 0.0078125F);
        tessellator.addVertexWithUV(x + 18, y + 18, owner.zLevel, (u + 18) * 0.0078125F, (v + 18) * 0.0078125F);
        tessellator.addVertexWithUV(x + 18, y + 0, owner.zLevel, (u + 18) * 0.0078125F, (v + 0) * 0.0078125F);
        tessellator.addVertexWithUV(x + 0, y + 0, owner.zLevel, (u + 0) * 0.0078125F, (v + 0) * 0.0078125F);
        tessellator.draw();
    }

    @Override
    protected int getItemCount()
    {
        return ItemSelectionScreen.entries.size();
    }

    @Override
    protected void selectItem(int index, boolean doubleClick)
    {
        // The index is stored before the owner is notified, so onEntrySelected can already read
        // the new selection.
        selectedIndex = index;
        owner.onEntrySelected();
        // The index is read back through owner.slotList, so this only matches the chosen row when this list
        // is owner.slotList.
        owner.textField.setText(((ItemEntry)ItemSelectionScreen.entries.get(owner.slotList.selectedIndex)).iconPath);
    }

    @Override
    protected boolean isSelected(int index)
    {
        return index == selectedIndex;
    }

    @Override
    protected void refreshItems()
    {
    }

    @Override
    protected void drawItem(int index, int x, int y, int height, Tessellator tessellator)
    {
        ItemEntry entry = (ItemEntry)ItemSelectionScreen.entries.get(index);
        // The icon sits at x, and the name starts 23 pixels to the right of it: 18 for the slot
        // plus a 5-pixel gap.
        drawItemIcon(x, y, entry.itemId);
        owner.fontRenderer.drawString(entry.displayName, x + 18 + 5, y + 6, 0xffffff);
    }
}
