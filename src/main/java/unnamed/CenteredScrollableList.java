package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Abstract scrolling list of fixed-height rows drawn between top and bottom. Subclasses supply the
 * item count, selection and row drawing. scrollAmount is the pixel offset of the content and is
 * clamped by clampScroll after every change.
 */
public abstract class CenteredScrollableList {

    private final Minecraft mc;
    private int width;
    private int height;
    protected int top;
    protected int bottom;
    private int right;
    private int left;
    protected final int slotHeight;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    protected int mouseX;
    protected int mouseY;
    /**
     * Drag state: -1 means the button was up last frame, so the next press may start an
     * interaction. -2 means the current press is ignored until release. A value of 0 or more is
     * the mouse Y of an active drag.
     */
    private float dragStartY;
    /**
     * 1 when dragging the rows themselves. Negative when dragging the scrollbar, converting thumb
     * pixels into content pixels.
     */
    private float dragScale;
    private float scrollAmount;
    private int selectedIndex;
    private long lastClickTime;
    private boolean renderSelection;
    private boolean hasHeader;
    private int headerHeight;

    public CenteredScrollableList(Minecraft minecraft, int width, int height, int top, int bottom, int slotHeight) {
        // Starts in the ignored state, so a button already held when the list appears neither
        // selects nor drags.
        dragStartY = -2F;
        selectedIndex = -1;
        lastClickTime = 0L;
        renderSelection = true;
        this.mc = minecraft;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        left = 0;
        right = width;
    }

    public void setDimensions(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        left = 0;
        right = width;
    }

    public void setRenderSelection(boolean renderSelection) {
        this.renderSelection = renderSelection;
    }

    /**
     * Without a header the height is forced to 0, so hit testing and layout never reserve space
     * for it.
     */
    protected void setHeader(boolean hasHeader, int headerHeight) {
        this.hasHeader = hasHeader;
        this.headerHeight = headerHeight;
        if (!hasHeader) {
            this.headerHeight = 0;
        }
    }

    protected abstract int getItemCount();

    protected abstract void selectItem(int index, boolean doubleClick);

    protected abstract boolean isSelected(int index);

    /**
     * For example, 10 rows of 24 with no header gives 240.
     */
    protected int getContentHeight() {
        return getItemCount() * slotHeight + headerHeight;
    }

    protected abstract void refreshItems();

    protected abstract void drawItem(int index, int x, int y, int slotHeight, Tessellator tessellator);

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    protected void onHeaderClick(int x, int y) {
    }

    protected void drawOverlay(int mouseX, int mouseY) {
    }

    /**
     * Rows span 110 pixels either side of the centre, below 4 pixels of top padding. The relY >= 0
     * test is needed because integer division truncates toward zero, so relY -1 to -23 would also
     * give index 0. With top 80, no header, scroll 0 and slotHeight 24, mouseY 110 gives relY 26
     * and index 1.
     */
    public int getItemAt(int mouseX, int mouseY) {
        int rowLeft = width / 2 - 110;
        int rowRight = width / 2 + 110;
        int relY = (mouseY - top - headerHeight) + (int) scrollAmount - 4;
        int index = relY / slotHeight;
        if (mouseX >= rowLeft && mouseX <= rowRight && index >= 0 && relY >= 0 && index < getItemCount()) {
            return index;
        } else {
            return -1;
        }
    }

    /**
     * The two ids are later compared with ButtonWidget.id in onInputEvent.
     */
    public void setScrollKeys(List list, int scrollUpButtonId, int scrollDownButtonId) {
        this.scrollUpButtonId = scrollUpButtonId;
        this.scrollDownButtonId = scrollDownButtonId;
    }

    /**
     * The upper bound is applied after the lower one, so it wins when the content is shorter than
     * the view. Content 100 high in a view of 200 gives maxScroll -96, halved to -48, so the rows
     * are drawn 48 pixels lower.
     */
    private void clampScroll() {
        int maxScroll = getMaxScroll();
        if (maxScroll < 0) {
            maxScroll /= 2;
        }
        if (scrollAmount < 0.0F) {
            scrollAmount = 0.0F;
        }
        if (scrollAmount > maxScroll) {
            scrollAmount = maxScroll;
        }
    }

    public int getMaxScroll() {
        // The 4 matches the top padding used when placing and hit-testing rows.
        return getContentHeight() - (bottom - top - 4);
    }

    /**
     * Also cancels any drag in progress, so the held button cannot keep scrolling.
     */
    public void scrollBy(int amount) {
        scrollAmount += amount;
        clampScroll();
        dragStartY = -2F;
    }

    public void onInputEvent(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }
        if (button.id == scrollUpButtonId) {
            // Each step is two thirds of a row in integer pixels; slotHeight 24 gives 16.
            scrollAmount -= (slotHeight * 2) / 3;
            dragStartY = -2F;
            clampScroll();
        } else if (button.id == scrollDownButtonId) {
            scrollAmount += (slotHeight * 2) / 3;
            dragStartY = -2F;
            clampScroll();
        }
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        // Called every frame before the count is read, so the row count can change between frames.
        refreshItems();
        int itemCount = getItemCount();
        int scrollbarX = getScrollbarX();
        int scrollbarRight = scrollbarX + 6;
        // Only a press seen while the state is -1 starts a click or drag. Later frames of the same
        // press continue the drag only if the state is 0 or more.
        if (Mouse.isButtonDown(0)) {
            if (dragStartY == -1.0F) {
                boolean allowDrag = true;
                if (mouseY >= top && mouseY <= bottom) {
                    int rowLeft = width / 2 - 110;
                    int rowRight = width / 2 + 110;
                    int relY = (mouseY - top - headerHeight) + (int) scrollAmount - 4;
                    int index = relY / slotHeight;
                    if (mouseX >= rowLeft && mouseX <= rowRight && index >= 0 && relY >= 0 && index < itemCount) {
                        // A press on the same row within 250 ms of the previous press is reported
                        // as a double click.
                        selectItem(index, index == selectedIndex && Minecraft.getSystemTime() - lastClickTime < 250L);
                        selectedIndex = index;
                        lastClickTime = Minecraft.getSystemTime();
                    } else
                    if (mouseX >= rowLeft && mouseX <= rowRight && relY < 0) {
                        onHeaderClick(mouseX - rowLeft, (mouseY - top) + (int) scrollAmount - 4);
                        allowDrag = false;
                    }
                    if (mouseX >= scrollbarX && mouseX <= scrollbarRight) {
                        dragScale = -1F;
                        int maxScroll = getMaxScroll();
                        // Keeps the divisor finite and non-zero when there is nothing to scroll.
                        if (maxScroll < 1) {
                            maxScroll = 1;
                        }
                        // The thumb length is view squared over content, kept within 32 to view -
                        // 8. With view 200 and content 400, maxScroll is 204 and the thumb is 100,
                        // giving dragScale -2.04. Each pixel of thumb movement then scrolls 2.04
                        // pixels.
                        int thumbHeight = (int) (((float) ((bottom - top) * (bottom - top)) / getContentHeight()));
                        if (thumbHeight < 32) {
                            thumbHeight = 32;
                        }
                        if (thumbHeight > bottom - top - 8) {
                            thumbHeight = bottom - top - 8;
                        }
                        dragScale /= (float) (bottom - top - thumbHeight) / maxScroll;
                    } else {
                        dragScale = 1.0F;
                    }
                    if (allowDrag) {
                        dragStartY = mouseY;
                    } else {
                        dragStartY = -2F;
                    }
                } else {
                    dragStartY = -2F;
                }
            } else if (dragStartY >= 0.0F) {
                // With dragScale 1 the content follows the pointer, so moving the mouse down
                // lowers scrollAmount.
                scrollAmount -= (mouseY - dragStartY) * dragScale;
                dragStartY = mouseY;
            }
        } else {
            // Only the wheel direction is used, at half a row per event, and wheel up scrolls
            // toward the top. Skipped on a touchscreen. Releasing the button re-arms the drag
            // state to -1.
            while (!mc.gameSettings.touchscreen && Mouse.next()) {
                int eventDWheel = Mouse.getEventDWheel();
                if (eventDWheel != 0) {
                    if (eventDWheel > 0) {
                        eventDWheel = -1;
                    } else if (eventDWheel < 0) {
                        eventDWheel = 1;
                    }
                    scrollAmount += (eventDWheel * slotHeight) / 2;
                }
            }
            dragStartY = -1F;
        }
        // Clamps once after all input, so the drawing below always uses an offset within range.
        clampScroll();
        GL11.glDisable(2896 /*GL_LIGHTING*/);
        GL11.glDisable(2912 /*GL_FOG*/);
        Tessellator tessellator = Tessellator.instance;
        mc.renderEngine.bindTexture("/gui/background.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float textureScale = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque(0x202020);
        // The texture v coordinate includes the scroll, so the background moves with the rows. 32
        // pixels span one texture repeat.
        tessellator.addVertexWithUV(left, bottom, 0.0D, left / textureScale, (bottom + (int) scrollAmount) / textureScale);
        tessellator.addVertexWithUV(right, bottom, 0.0D, right / textureScale, (bottom + (int) scrollAmount) / textureScale);
        tessellator.addVertexWithUV(right, top, 0.0D, right / textureScale, (top + (int) scrollAmount) / textureScale);
        tessellator.addVertexWithUV(left, top, 0.0D, left / textureScale, (top + (int) scrollAmount) / textureScale);
        tessellator.draw();
        int itemX = width / 2 - 92 - 16;
        int firstItemY = (top + 4) - (int) scrollAmount;
        if (hasHeader) {
            drawHeader(itemX, firstItemY, tessellator);
        }
        for (int index = 0; index < itemCount; index++) {
            int itemY = firstItemY + index * slotHeight + headerHeight;
            int itemHeight = slotHeight - 4;
            // Only rows lying wholly outside top..bottom are skipped. Partly visible rows are
            // drawn, and their overflow is covered by the overlays below.
            if (itemY > bottom || itemY + itemHeight < top) {
                continue;
            }
            // Gray outline 2 pixels outside the row, filled black 1 pixel inside it.
            if (renderSelection && isSelected(index)) {
                int rowLeft = width / 2 - 110;
                int rowRight = width / 2 + 110;
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glDisable(3553 /*GL_TEXTURE_2D*/);
                tessellator.startDrawingQuads();
                tessellator.setColorOpaque(0x808080);
                tessellator.addVertexWithUV(rowLeft, itemY + itemHeight + 2, 0.0D, 0.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight, itemY + itemHeight + 2, 0.0D, 1.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight, itemY - 2, 0.0D, 1.0D, 0.0D);
                tessellator.addVertexWithUV(rowLeft, itemY - 2, 0.0D, 0.0D, 0.0D);
                tessellator.setColorOpaque(0x000000);
                tessellator.addVertexWithUV(rowLeft + 1, itemY + itemHeight + 1, 0.0D, 0.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight - 1, itemY + itemHeight + 1, 0.0D, 1.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight - 1, itemY - 1, 0.0D, 1.0D, 0.0D);
                tessellator.addVertexWithUV(rowLeft + 1, itemY - 1, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                GL11.glEnable(3553 /*GL_TEXTURE_2D*/);
            }
            drawItem(index, itemX, itemY, itemHeight, tessellator);
        }
        GL11.glDisable(2929 /*GL_DEPTH_TEST*/);
        int borderHeight = 4;
        // Repaints the areas above top and below bottom over any overflowing rows. Depth testing
        // is off, so these areas always draw on top.
        drawGradientOverlay(0, top, 255, 255);
        drawGradientOverlay(bottom, height, 255, 255);
        GL11.glEnable(3042 /*GL_BLEND*/);
        GL11.glBlendFunc(770, 771);
        GL11.glDisable(3008 /*GL_ALPHA_TEST*/);
        GL11.glShadeModel(7425 /*GL_SMOOTH*/);
        GL11.glDisable(3553 /*GL_TEXTURE_2D*/);
        // 4-pixel shading from opaque black at each edge to transparent inside the list.
        tessellator.startDrawingQuads();
        tessellator.setColorWithAlpha(0, 0);
        tessellator.addVertexWithUV(left, top + borderHeight, 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV(right, top + borderHeight, 0.0D, 1.0D, 1.0D);
        tessellator.setColorWithAlpha(0, 255);
        tessellator.addVertexWithUV(right, top, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV(left, top, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        tessellator.startDrawingQuads();
        tessellator.setColorWithAlpha(0, 255);
        tessellator.addVertexWithUV(left, bottom, 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV(right, bottom, 0.0D, 1.0D, 1.0D);
        tessellator.setColorWithAlpha(0, 0);
        tessellator.addVertexWithUV(right, bottom - borderHeight, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV(left, bottom - borderHeight, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        int maxScroll = getMaxScroll();
        // The scrollbar is drawn only when the content exceeds the view.
        if (maxScroll > 0) {
            int thumbHeight = ((bottom - top) * (bottom - top)) / getContentHeight();
            if (thumbHeight < 32) {
                thumbHeight = 32;
            }
            if (thumbHeight > (bottom - top) - 8) {
                thumbHeight = (bottom - top) - 8;
            }
            // With scroll 102, a track of 100 and maxScroll 204, the thumb starts 50 pixels below
            // top.
            int thumbTop = ((int) scrollAmount * ((bottom - top) - thumbHeight)) / maxScroll + top;
            if (thumbTop < top) {
                thumbTop = top;
            }
            tessellator.startDrawingQuads();
            tessellator.setColorWithAlpha(0, 255);
            tessellator.addVertexWithUV(scrollbarX, bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(scrollbarRight, bottom, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(scrollbarRight, top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollbarX, top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorWithAlpha(0x808080, 255);
            tessellator.addVertexWithUV(scrollbarX, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(scrollbarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(scrollbarRight, thumbTop, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollbarX, thumbTop, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawingQuads();
            tessellator.setColorWithAlpha(0xc0c0c0, 255);
            tessellator.addVertexWithUV(scrollbarX, (thumbTop + thumbHeight) - 1, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((scrollbarRight - 1), (thumbTop + thumbHeight) - 1, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((scrollbarRight - 1), thumbTop, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollbarX, thumbTop, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        // Called every frame after drawing, with the current mouse position and blending still
        // enabled.
        drawOverlay(mouseX, mouseY);
        // Restores the GL state that was changed for the overlays and scrollbar.
        GL11.glEnable(3553 /*GL_TEXTURE_2D*/);
        GL11.glShadeModel(7424 /*GL_FLAT*/);
        GL11.glEnable(3008 /*GL_ALPHA_TEST*/);
        GL11.glDisable(3042 /*GL_BLEND*/);
    }

    protected int getScrollbarX() {
        return width / 2 + 124;
    }

    /**
     * Full-width band of background texture between the two y values, tinted 0x404040. It is not
     * offset by the scroll, so it stays fixed on screen.
     */
    private void drawGradientOverlay(int outerY, int innerY, int outerAlpha, int innerAlpha) {
        Tessellator tessellator = Tessellator.instance;
        mc.renderEngine.bindTexture("/gui/background.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float textureScale = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorWithAlpha(0x404040, innerAlpha);
        tessellator.addVertexWithUV(0.0D, innerY, 0.0D, 0.0D, innerY / textureScale);
        tessellator.addVertexWithUV(width, innerY, 0.0D, width / textureScale, innerY / textureScale);
        tessellator.setColorWithAlpha(0x404040, outerAlpha);
        tessellator.addVertexWithUV(width, outerY, 0.0D, width / textureScale, outerY / textureScale);
        tessellator.addVertexWithUV(0.0D, outerY, 0.0D, 0.0D, outerY / textureScale);
        tessellator.draw();
    }
}
