package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the host game's GuiContainer: a screen around a Container that draws the
 * subclass's background, the slots' stacks, the foreground and the cursor stack, and turns
 * clicks on slots into handleSlotClick.
 */
public class GuiContainer extends ParentScreen {
    protected static DroppedItemRenderer itemRenderer = new DroppedItemRenderer();
    public Container container;
    public int xSize = 176;
    public int ySize = 166;
    public int guiLeft;
    public int guiTop;
    /** When true, keys other than Escape and the inventory key are left to the subclass. */
    public boolean showPlayerSlots;
    /** Stacks waiting to be shown in slots, cleared when the shown slots change. */
    protected List pendingStacks = new ArrayList();

    public GuiContainer(Container container) {
        this.container = container;
    }

    @Override
    public void initGui() {
        super.initGui();
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef(guiLeft, guiTop, 0.0F);
        InventorySlot hovered = null;
        for (int i = 0; i < container.inventorySlots.size(); i++) {
            InventorySlot slot = (InventorySlot) container.inventorySlots.get(i);
            drawSlotInventory(slot);
            if (isMouseOverSlot(slot, mouseX, mouseY)) {
                hovered = slot;
                drawGradientRect(slot.xPosition, slot.yPosition, slot.xPosition + 16, slot.yPosition + 16, 0x80FFFFFF, 0x80FFFFFF);
            }
        }
        drawGuiContainerForegroundLayer(mouseX, mouseY);
        ItemStack cursor = mc.player == null ? null : mc.player.inventory.getCursorStack();
        if (cursor != null) {
            itemRenderer.zLevel = 200.0F;
            itemRenderer.renderItemAndEffectIntoGUI(fontRenderer, mc.renderEngine, cursor, mouseX - guiLeft - 8, mouseY - guiTop - 8);
            itemRenderer.renderItemOverlayIntoGUI(fontRenderer, mc.renderEngine, cursor, mouseX - guiLeft - 8, mouseY - guiTop - 8);
            itemRenderer.zLevel = 0.0F;
        }
        GL11.glPopMatrix();
        if (cursor == null && hovered != null && hovered.hasStack() && hovered.getStack().getItem() != null) {
            drawTooltip(hovered.getStack().getDisplayName(), mouseX, mouseY);
        }
    }

    protected void drawSlotInventory(InventorySlot slot) {
        ItemStack stack = slot.getStack();
        if (stack != null) {
            itemRenderer.renderItemAndEffectIntoGUI(fontRenderer, mc.renderEngine, stack, slot.xPosition, slot.yPosition);
            itemRenderer.renderItemOverlayIntoGUI(fontRenderer, mc.renderEngine, stack, slot.xPosition, slot.yPosition);
        }
    }

    /** Draws one line of text in a dark box next to the cursor. */
    protected void drawTooltip(String text, int x, int y) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int w = fontRenderer.getStringWidth(text);
        int left = x + 12;
        int top = y - 12;
        drawGradientRect(left - 3, top - 3, left + w + 3, top + 11, 0xF0100010, 0xF0100010);
        fontRenderer.drawStringWithShadow(text, left, top, 0xFFFFFF);
    }

    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
    }

    protected boolean isMouseOverSlot(InventorySlot slot, int mouseX, int mouseY) {
        return isPointInRegion(slot.xPosition, slot.yPosition, 16, 16, mouseX, mouseY);
    }

    /** True when the point lies in the rectangle, given relative to guiLeft/guiTop (1 px margin). */
    protected boolean isPointInRegion(int x, int y, int w, int h, int pointX, int pointY) {
        pointX -= guiLeft;
        pointY -= guiTop;
        return pointX >= x - 1 && pointX < x + w + 1 && pointY >= y - 1 && pointY < y + h + 1;
    }

    protected InventorySlot getSlotAt(int mouseX, int mouseY) {
        for (int i = 0; i < container.inventorySlots.size(); i++) {
            InventorySlot slot = (InventorySlot) container.inventorySlots.get(i);
            if (isMouseOverSlot(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button) {
        super.mouseClicked(mouseX, mouseY, button);
        if (button != 0 && button != 1) {
            return;
        }
        InventorySlot slot = getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + xSize || mouseY >= guiTop + ySize;
        int index = slot != null ? container.inventorySlots.indexOf(slot) : outside ? -999 : -1;
        if (index != -1) {
            handleSlotClick(slot, index, button, isShiftDown() ? 1 : 0);
        }
    }

    /** A click on a slot (null for none), with the slot's index, mouse button and click mode. */
    protected void handleSlotClick(InventorySlot slot, int slotIndex, int button, int mode) {
        if (slot != null) {
            slotIndex = container.inventorySlots.indexOf(slot);
        }
        container.slotClick(slotIndex, button, mode, mc.player);
    }

    /** True for keys 1-9 (key codes 2-10), the hotbar keys. */
    protected boolean isHotbarKey(int key) {
        return key >= 2 && key <= 10;
    }

    @Override
    protected void keyTyped(char c, int key) {
        if (key == 1 || mc.gameSettings != null && key == mc.gameSettings.keyBindInventory.keyCode) {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void onGuiClosed() {
        if (mc.player != null) {
            container.onContainerClosed(mc.player);
        }
    }

    @Override
    public boolean isPauseGame() {
        return false;
    }
}
