package unnamed;

import org.lwjgl.opengl.GL11;

class ItemSlotList extends CenteredScrollableList
{

    public int selectedIndex2;
    final ItemSelectionScreen owner;

    public ItemSlotList(ItemSelectionScreen itemSelectionScreen)
    {
        // Spans y 80 to 37 above the bottom, with 24-pixel rows. The owner's mc, width and height
        // must already be set when this list is created.
        super(itemSelectionScreen.mc, itemSelectionScreen.width, itemSelectionScreen.height, 80, itemSelectionScreen.height - 37, 24);
        selectedIndex2 = -1;
        owner = itemSelectionScreen;
    }

    private void drawItemIcon(int i, int j, int k)
    {
        // The slot background is offset 1 pixel into the row and the icon 2 pixels.
        drawSlotBackground(i + 1, j + 1);
        GL11.glEnable(32826 /*GL_RESCALE_NORMAL*/);
        GlStateManager.enableItemLighting();
        ItemSelectionScreen.itemRenderer.renderItemIntoGui(owner.fontRenderer, owner.mc.renderEngine, new ItemStack(k, 1, 0), i + 2, j + 2);
        GlStateManager.disableItemLighting();
        GL11.glDisable(32826 /*GL_RESCALE_NORMAL*/);
    }

    private void drawSlotBackground(int i, int j)
    {
        drawSlotTexture(i, j, 0, 0);
    }

    private void drawSlotTexture(int i, int j, int k, int l)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        owner.mc.renderEngine.bindTexture("/gui/slot.png");
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        // 0.0078125 is 1/128, so the texture is addressed as 128 pixels per side. The quad is 18
        // by 18.
        tessellator.addVertexWithUV(i + 0, j + 18, owner.zLevel, (k + 0) * 0.0078125F, (l + 18) * 0.0078125F);
        tessellator.addVertexWithUV(i + 18, j + 18, owner.zLevel, (k + 18) * 0.0078125F, (l + 18) * 0.0078125F);
        tessellator.addVertexWithUV(i + 18, j + 0, owner.zLevel, (k + 18) * 0.0078125F, (l + 0) * 0.0078125F);
        tessellator.addVertexWithUV(i + 0, j + 0, owner.zLevel, (k + 0) * 0.0078125F, (l + 0) * 0.0078125F);
        tessellator.draw();
    }

    @Override
    protected int getItemCount()
    {
        return ItemSelectionScreen.entries.size();
    }

    @Override
    protected void selectItem(int i, boolean flag)
    {
        selectedIndex2 = i;
        owner.onEntrySelected();
        // The index is read back through owner.slotList, so this only matches row i when this list
        // is owner.slotList.
        owner.textField.setText(((ItemEntry)ItemSelectionScreen.entries.get(owner.slotList.selectedIndex2)).iconPath);
    }

    @Override
    protected boolean isSelected(int i)
    {
        return i == selectedIndex2;
    }

    @Override
    protected void refreshItems()
    {
    }

    @Override
    protected void drawItem(int i, int j, int k, int l, Tessellator tessellator)
    {
        ItemEntry slot = (ItemEntry)ItemSelectionScreen.entries.get(i);
        drawItemIcon(j, k, slot.itemId);
        // The name sits 5 pixels right of the 18-pixel icon and 6 pixels down.
        owner.fontRenderer.drawString(slot.displayName, j + 18 + 5, k + 6, 0xffffff);
    }
}
