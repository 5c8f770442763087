/*
 * Draws a scrolling list spanning the screen width, with rows in a 220 px column centred on the
 * screen and a scroll bar to their right. It also supports a header, hover highlights and
 * scrolling by buttons. Each drawScreen call runs prepare, handles presses, drags and wheel
 * events, clamps scrollAmount and draws the scrolled background and rows. It then covers the
 * screen above top and below bottom with fixed strips, shades the edges, draws the bar and calls
 * drawOverlay last. The header and overlay hooks do nothing by default.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableSelectionList {

  private final Minecraft mc;
  private int width;
  private int height;
  protected int top;
  protected int bottom;
  private int rightX;
  private int leftX;
  protected final int slotHeight;
  private int scrollUpButtonId;
  private int scrollDownButtonId;
  protected int mouseX;
  protected int mouseY;
  /**
   * Press state: -1 after release, -2 ignores the current press, and any value >= 0 is the last y
   * of a drag.
   */
  private float clickY = -2.0F;
  /**
   * Scroll pixels per mouse pixel while dragging, chosen when the press starts.
   */
  private float scrollFactor;
  private float scrollAmount;
  private int selectedIndex = -1;
  private long lastClickTime = 0L;
  private boolean hasBackground = true;
  private boolean showHeader;
  /**
   * Space above the first row. It shifts row positions, hit tests and content height alike.
   */
  private int headerOffset;

  /**
   * top and bottom are absolute y edges of the panel. height is the screen height that the lower
   * strip is drawn down to.
   */
  public ScrollableSelectionList(Minecraft mc, int width, 
      int height, int top, int bottom, int slotHeight) {
    this.mc = mc;
    this.width = width;
    this.height = height;
    this.top = top;
    this.bottom = bottom;
    this.slotHeight = slotHeight;
    this.leftX = 0;
    // The panel spans leftX to rightX, the full width.
    this.rightX = width;
  }

  /**
   * Replaces the layout, for example on a resize. scrollAmount is kept and clamped again on the
   * next draw.
   */
  public void setDimensions(int width, int height, int top, int bottom) {
    this.width = width;
    this.height = height;
    this.top = top;
    this.bottom = bottom;
    this.leftX = 0;
    this.rightX = width;
  }

  protected abstract int getSize();

  protected abstract void elementClicked(int index, boolean doubleClick);

  protected abstract boolean isHovered(int index);

  protected abstract boolean isSelected(int index);

  protected int getContentHeight() {
    return getSize() * slotHeight + headerOffset;
  }

  protected abstract void prepare();

  protected abstract void drawSlot(int index, int x, int y, int height,
      Tessellator tessellator);

  protected void drawHeader(int x, int y, Tessellator tessellator) {
  }

  protected void onHeaderClick(int x, int y) {
  }

  protected void drawOverlay(int mouseX, int mouseY) {
  }

  /**
   * When the rows overflow, the offset stays within 0 to maxScroll. When they fit, the bound
   * becomes half the negative slack and scrollAmount goes below 0, which moves the rows down to
   * centre them. Example: 60 px of rows in a 100 px panel give maxScroll -36, so scrollAmount
   * becomes -18.
   */
  private void clampScroll() {
    int maxScroll = getMaxScroll();
    if (maxScroll < 0) {
      maxScroll /= 2;
    }

    if (this.scrollAmount < 0.0F) {
      this.scrollAmount = 0.0F;
    }

    if (this.scrollAmount > maxScroll)
      this.scrollAmount = maxScroll;
  }

  public int getMaxScroll() {
    return getContentHeight() - (this.bottom - this.top - 4);
  }

  /**
   * Sets the ids of the buttons that onInputEvent scrolls the list up and down by.
   */
  public void setScrollKeys(int scrollUpKey, int scrollDownKey) {
    this.scrollUpButtonId = scrollUpKey;
    this.scrollDownButtonId = scrollDownKey;
  }

  /**
   * The button with id scrollUpButtonId scrolls up two thirds of a slot and scrollDownButtonId
   * scrolls down, in integer arithmetic: 20 px slots move 13 px. clickY -2 keeps the same press
   * from also dragging.
   */
  public void onInputEvent(ButtonWidget button) {
    if (!button.enabled)
      return;
    if (button.id == this.scrollUpButtonId) {
      this.scrollAmount -= this.slotHeight * 2 / 3;
      this.clickY = -2.0F;
      clampScroll();
    } else if (button.id == this.scrollDownButtonId) {
      this.scrollAmount += this.slotHeight * 2 / 3;
      this.clickY = -2.0F;
      clampScroll();
    }
  }

  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    this.mouseX = mouseX;
    this.mouseY = mouseY;
    prepare();
    int size = getSize();
    int scrollBarX = getScrollBarX();
    int scrollBarRight = scrollBarX + 6;
    if (Mouse.isButtonDown(0)) {
      if (this.clickY == -1.0F) {
        int validClick = 1;
        if (mouseY >= this.top && mouseY <= this.bottom) {
          // Rows accept clicks only within 110 px of the screen centre.
          int innerLeft = this.width / 2 - 110;
          int innerRight = this.width / 2 + 110;
          // y within the rows after the header, the scroll and the 4 px padding. Example: top 32,
          // no header, no scroll and mouse y 76 give 40, which is row 2 for 20 px slots.
          int offset = mouseY - this.top - this.headerOffset
              + (int) this.scrollAmount - 4;
          int index = offset / this.slotHeight;
          if (mouseX >= innerLeft && mouseX <= innerRight && index >= 0 && offset >= 0 && index < size) {
             elementClicked(index, index == this.selectedIndex && Minecraft.getSystemTime() - this.lastClickTime < 250L);
            this.selectedIndex = index;
            this.lastClickTime = Minecraft.getSystemTime();
          } else if (mouseX >= innerLeft && mouseX <= innerRight && offset < 0) {
            // A press above the first row goes to onHeaderClick. Its x is measured from the
            // column's left edge and its y from the scrolled content top. The press does not start
            // a drag.
            onHeaderClick(
                mouseX - innerLeft,
                mouseY - this.top + (int) this.scrollAmount - 4);
            validClick = 0;
          }

          // On the bar the factor is -maxScroll over the free track, so the thumb follows the
          // mouse; elsewhere the content follows it.
          if (mouseX >= scrollBarX && mouseX <= scrollBarRight) {
            this.scrollFactor = -1.0F;
            int maxScroll = getMaxScroll();
            if (maxScroll < 1) {
              maxScroll = 1;
            }
            int thumbHeight = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top)) / getContentHeight());
            if (thumbHeight < 32) {
              thumbHeight = 32;
            }
            if (thumbHeight > this.bottom - this.top - 8) {
              thumbHeight = this.bottom - this.top - 8;
            }
            this.scrollFactor /= (float) (this.bottom - this.top - thumbHeight) / maxScroll;
          } else {
            this.scrollFactor = 1.0F;
          }
          if (validClick != 0)
            this.clickY = mouseY;
          else
            this.clickY = -2.0F;
        }
        else {
          this.clickY = -2.0F;
        }
      } else if (this.clickY >= 0.0F) {
        this.scrollAmount -= (mouseY - this.clickY) * this.scrollFactor;
        this.clickY = mouseY;
      }
    } else {
      // Each wheel event scrolls half a slot whatever its size, positive up and negative down.
      // Example: 20 px slots move 10 px.
      while (!this.mc.gameSettings.inputLocked && Mouse.next()) {
        int eventDWheel = Mouse.getEventDWheel();
        if (eventDWheel != 0) {
          if (eventDWheel > 0) {
            eventDWheel = -1;
          } else if (eventDWheel < 0) {
            eventDWheel = 1;
          }
          this.scrollAmount += eventDWheel * this.slotHeight / 2;
        }
      }
      // Marks the button as released so the next press is tested afresh.
      this.clickY = -1.0F;
    }
    clampScroll();
    GL11.glDisable(2896);
    GL11.glDisable(2912);
    Tessellator r = Tessellator.instance;
    this.mc.renderEngine.bindTexture("/gui/background.png");
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    float tileSize = 32.0F;
    r.startDrawingQuads();
     r.setColorOpaque(2105376);
    // The background scrolls with the rows through its v coordinate, one tile per 32 px.
    r.addVertexWithUV(this.leftX, this.bottom, 0.0D, this.leftX / tileSize,
        (this.bottom + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.rightX, this.bottom, 0.0D, this.rightX
        / tileSize, (this.bottom + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.rightX, this.top, 0.0D, this.rightX / tileSize,
        (this.top + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.leftX, this.top, 0.0D, this.leftX / tileSize,
        (this.top + (int) this.scrollAmount) / tileSize);
    r.draw();
    // The header and rows start 108 px left of centre, and each row's y also adds headerOffset.
    int headerX = this.width / 2 - 92 - 16;
    int firstRowY = this.top + 4 - (int) this.scrollAmount;
    if (this.showHeader) {
      drawHeader(headerX, firstRowY, r);
    }
    for (int row = 0; row < size; row++) {
      int rowY = firstRowY + row * this.slotHeight + this.headerOffset;
      int rowHeight = this.slotHeight - 4;
      // Any row overlapping the panel is drawn, even partly; the strips drawn later hide whatever
      // spills past top and bottom.
      if (rowY <= this.bottom && rowY + rowHeight >= this.top) {
        // Selection is a black band 2 px beyond the row. Hover then draws a grey frame with a
        // black inside over it, so a hovered row shows the frame even when selected.
        if ((this.hasBackground) && (isSelected(row))) {
          int highlightLeft = this.width / 2 - 110;
          int highlightRight = this.width / 2 + 110;
          GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
          GL11.glDisable(3553);
          r.startDrawingQuads();
          r.setColorOpaque(0);
          r.addVertexWithUV(highlightLeft, rowY + rowHeight + 2, 0.0D, 0.0D, 1.0D);
          r.addVertexWithUV(highlightRight, rowY + rowHeight + 2, 0.0D, 1.0D, 1.0D);
          r.addVertexWithUV(highlightRight, rowY - 2, 0.0D, 1.0D, 0.0D);
          r.addVertexWithUV(highlightLeft, rowY - 2, 0.0D, 0.0D, 0.0D);
          r.draw();
          GL11.glEnable(3553);
        }
        if ((this.hasBackground) && (isHovered(row))) {
          int highlightLeft = this.width / 2 - 110;
          int highlightRight = this.width / 2 + 110;
          GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
          GL11.glDisable(3553);
          r.startDrawingQuads();
          r.setColorOpaque(8421504);
          r.addVertexWithUV(highlightLeft, rowY + rowHeight + 2, 0.0D, 0.0D, 1.0D);
          r.addVertexWithUV(highlightRight, rowY + rowHeight + 2, 0.0D, 1.0D, 1.0D);
          r.addVertexWithUV(highlightRight, rowY - 2, 0.0D, 1.0D, 0.0D);
          r.addVertexWithUV(highlightLeft, rowY - 2, 0.0D, 0.0D, 0.0D);
          r.setColorOpaque(0);
          r.addVertexWithUV(highlightLeft + 1, rowY + rowHeight + 1, 0.0D, 0.0D, 1.0D);
          r.addVertexWithUV(highlightRight - 1, rowY + rowHeight + 1, 0.0D, 1.0D, 1.0D);
          r.addVertexWithUV(highlightRight - 1, rowY - 1, 0.0D, 1.0D, 0.0D);
          r.addVertexWithUV(highlightLeft + 1, rowY - 1, 0.0D, 0.0D, 0.0D);
          r.draw();
          GL11.glEnable(3553);
        }
        drawSlot(row, headerX, rowY, rowHeight, r);
      }
    }
    GL11.glDisable(2929);
    int borderSize = 4;

    // These fill screen y 0 to top and bottom to height at full alpha, hiding partly drawn rows,
    // so they must follow the rows.
    drawBackground(0, this.top, 255, 255);
    drawBackground(this.bottom, this.height, 255, 255);
    GL11.glEnable(3042);

    GL11.glBlendFunc(770, 771);
    GL11.glDisable(3008);
    GL11.glShadeModel(7425);
    GL11.glDisable(3553);
    r.startDrawingQuads();
    r.setColorWithAlpha(0, 0);
    r.addVertexWithUV(this.leftX, this.top + borderSize, 0.0D, 0.0D, 1.0D);
    r.addVertexWithUV(this.rightX, this.top + borderSize, 0.0D, 1.0D, 1.0D);
    r.setColorWithAlpha(0, 255);
    r.addVertexWithUV(this.rightX, this.top, 0.0D, 1.0D, 0.0D);
    r.addVertexWithUV(this.leftX, this.top, 0.0D, 0.0D, 0.0D);
    r.draw();
    r.startDrawingQuads();
    r.setColorWithAlpha(0, 255);
    r.addVertexWithUV(this.leftX, this.bottom, 0.0D, 0.0D, 1.0D);
    r.addVertexWithUV(this.rightX, this.bottom, 0.0D, 1.0D, 1.0D);
    r.setColorWithAlpha(0, 0);
    r.addVertexWithUV(this.rightX, this.bottom - borderSize, 0.0D, 1.0D, 0.0D);
    r.addVertexWithUV(this.leftX, this.bottom - borderSize, 0.0D, 0.0D, 0.0D);
    r.draw();
    // The bar appears only when the rows overflow. The thumb top is scrollAmount times the free
    // track over maxScroll, kept no higher than top. Example: scroll 50 of 100 on a 60 px free
    // track puts it 30 px down.
    int maxScroll = getMaxScroll();
    if (maxScroll > 0) {
      int thumbHeight = ((this.bottom - this.top) * (this.bottom - this.top)) / getContentHeight();
      if (thumbHeight < 32) {
        thumbHeight = 32;
      }
      if (thumbHeight > this.bottom - this.top - 8) {
        thumbHeight = this.bottom - this.top - 8;
      }
      int thumbTop = (int) this.scrollAmount
          * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;
      if (thumbTop < this.top) {
        thumbTop = this.top;
      }
      r.startDrawingQuads();
      r.setColorWithAlpha(0, 255);
      r.addVertexWithUV(scrollBarX, this.bottom, 0.0D, 0.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight, this.bottom, 0.0D, 1.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight, this.top, 0.0D, 1.0D, 0.0D);
      r.addVertexWithUV(scrollBarX, this.top, 0.0D, 0.0D, 0.0D);
      r.draw();
      r.startDrawingQuads();
      r.setColorWithAlpha(8421504, 255);
      r.addVertexWithUV(scrollBarX, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight, thumbTop, 0.0D, 1.0D, 0.0D);
      r.addVertexWithUV(scrollBarX, thumbTop, 0.0D, 0.0D, 0.0D);
      r.draw();
      r.startDrawingQuads();
      r.setColorWithAlpha(12632256, 255);
      r.addVertexWithUV(scrollBarX, thumbTop + thumbHeight - 1, 0.0D, 0.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D,
          1.0D);
      r.addVertexWithUV(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
      r.addVertexWithUV(scrollBarX, thumbTop, 0.0D, 0.0D, 0.0D);
      r.draw();
    }
    // drawOverlay runs last, while blending is still on and texturing off.
    drawOverlay(mouseX, mouseY);
    GL11.glEnable(3553);
    GL11.glShadeModel(7424);
    GL11.glEnable(3008);
    GL11.glDisable(3042);
  }

  /**
   * 14 px right of the rows' right edge; the bar is 6 px wide.
   */
  protected int getScrollBarX() {
    return this.width / 2 + 124;
  }

  /**
   * Fills the full width between the two y values with the background texture tinted 4210752, not
   * shifted by scrolling. topAlpha colours the vertices at topY and bottomAlpha those at bottomY.
   */
  private void drawBackground(int bottomY, int topY, int bottomAlpha,
      int topAlpha) {
    Tessellator r = Tessellator.instance;
    this.mc.renderEngine.bindTexture("/gui/background.png");
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    float tileSize = 32.0F;
    r.startDrawingQuads();
    r.setColorWithAlpha(4210752, topAlpha);
    r.addVertexWithUV(0.0D, topY, 0.0D, 0.0D, topY / tileSize);
    r.addVertexWithUV(this.width, topY, 0.0D, this.width / tileSize, topY / tileSize);
    r.setColorWithAlpha(4210752, bottomAlpha);
    r.addVertexWithUV(this.width, bottomY, 0.0D, this.width / tileSize, bottomY / tileSize);
    r.addVertexWithUV(0.0D, bottomY, 0.0D, 0.0D, bottomY / tileSize);
    r.draw();
  }
}
