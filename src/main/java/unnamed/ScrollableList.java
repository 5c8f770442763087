/*
 * Draws a fixed rectangle of equal-height rows with mouse dragging, wheel scrolling, click and
 * double-click handling, and a scroll bar. Subclasses supply the row count, selection test, click
 * handling and row drawing. drawScreen runs once per frame. It calls prepare, applies input to the
 * shared pixel offset scrollAmount and clamps it. It then draws the scrolled background, the
 * visible rows, the shaded edges and the bar.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableList {
  
  private final Minecraft mc;
  private final int left;
  private final int top;
  private final int right;
  private final int bottom;
  protected final int slotHeight;
  protected int mouseX;
  protected int mouseY;
  /**
   * Press state: -1 after a frame with the button up, so the next press is tested; -2 ignores the
   * rest of the current press; any value >= 0 is the last mouse y of an active drag.
   */
  private float initialClickY = -2.0F;
  /**
   * Scroll pixels per mouse pixel while dragging. It is 1 when the press started over the rows and
   * negative when it started on the bar.
   */
  private float scrollFactor;
  private float scrollAmount;
  /**
   * Row and time of the last click, used only to detect a double click; isSelected alone decides
   * the highlight.
   */
  private int selectedIndex = -1;
  private long lastClickTime = 0L;
  
  /**
   * Width and height become right and bottom edges. slotHeight must not be zero, because a press
   * divides by it.
   */
  public ScrollableList(Minecraft mc, int left, int top, int width, 
      int height, int slotHeight) {
    this.mc = mc;
    this.top = top;
    this.bottom = top + height;
    this.slotHeight = slotHeight;
    this.left = left;
    this.right = left + width;
  }
  
  protected abstract int getSize();
  
  protected abstract void elementClicked(int index, boolean doubleClick);
  
  protected abstract boolean isSelected(int index);
  
  protected int getContentHeight() {
    return getSize() * slotHeight;
  }
  
  protected abstract void prepare();
  
  protected abstract void drawSlot(int index, int x, int y, 
      int height, Tessellator r);
  
  /**
   * Keeps scrollAmount within 0 to getMaxScroll(). The bound is raised to 0 when the rows fit, so
   * a short list never scrolls.
   */
  private void clampScroll() {
    int maxScroll = getMaxScroll();
    if (maxScroll < 0) {
      maxScroll = 0;
    }
    if (this.scrollAmount < 0.0F) {
      this.scrollAmount = 0.0F;
    }
    if (this.scrollAmount > maxScroll) {
      this.scrollAmount = maxScroll;
    }
  }
  
  /**
   * The 4 px is the padding above the first row. Example: 10 rows of 20 px in a 100 px panel give
   * 200 - 96 = 104 px of scroll. The result is negative when the rows fit.
   */
  public int getMaxScroll() {
    return getContentHeight() - (this.bottom - this.top - 4);
  }
  
  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    this.mouseX = mouseX;
    this.mouseY = mouseY;
    prepare();
    int size = getSize();
    int scrollBarX = getScrollBarX();
    int scrollBarRight = scrollBarX + 6;
    if (Mouse.isButtonDown(0)) {
      if (this.initialClickY == -1.0F) {
        int validClick = 1;
        if (mouseY >= this.top && mouseY <= this.bottom) {
          int innerLeft = this.left + 2;
          int innerRight = this.right - 2;
          // y inside the content, counting the scroll and the padding. Example: top 40, scroll 30
          // and mouse y 64 give 50, which is row 2 for 20 px slots.
          int offset = mouseY - this.top + (int) this.scrollAmount - 4;
          int index = offset / this.slotHeight;
          // offset >= 0 is needed because integer division truncates toward zero, so -3 / 20 would
          // give row 0. A press on the scroll bar, while one is drawn, only grabs the bar.
          if (mouseX >= innerLeft && mouseX <= innerRight && index >= 0 && offset >= 0 && index < size
              && (mouseX < scrollBarX || getMaxScroll() <= 0)) {
            // A double click is a second click on the same row with a getSystemTime() difference below 250.
            elementClicked(index, index == this.selectedIndex && Minecraft.getSystemTime() - this.lastClickTime < 250L);
            this.selectedIndex = index;
            this.lastClickTime = Minecraft.getSystemTime();
          } else if (mouseX >= innerLeft && mouseX <= innerRight && offset < 0) {
            // A press in the padding above the first row does not start a drag.
            validClick = 0;
          }
          // A press on the bar makes the thumb follow the mouse. The factor becomes -maxScroll /
          // (track - thumb). Example: track 100, thumb 40 and maxScroll 120 scroll 2 px per mouse
          // pixel.
          if (mouseX >= scrollBarX && mouseX <= scrollBarRight) {
            this.scrollFactor = -1.0F;
            int maxScroll = getMaxScroll();
            // The floor of 1 keeps the divisor finite when the rows fit.
            if (maxScroll < 1)
              maxScroll = 1;
            // Thumb height is track squared over content height, kept between 32 and track - 8.
            // Example: track 100 and content 200 give 50.
            int thumbHeight = (int) ((float) ((this.bottom - this.top) * (this.bottom - this.top)) / getContentHeight());
            if (thumbHeight < 32)
              thumbHeight = 32;
            if (thumbHeight > this.bottom - this.top - 8)
              thumbHeight = this.bottom - this.top - 8;
            this.scrollFactor /= (float) (this.bottom - this.top - thumbHeight) / maxScroll;
          } else {
            this.scrollFactor = 1.0F;
          }
          if (validClick != 0) {
            this.initialClickY = mouseY;
          } else {
            this.initialClickY = -2.0F;
          }
        } else {
          // A press that starts above or below the panel is ignored until the button is released.
          this.initialClickY = -2.0F;
        }
      } else if (this.initialClickY >= 0.0F) {
        // Over the rows, dragging the mouse 10 px down moves scrollAmount 10 px toward the top.
        this.scrollAmount -= (mouseY - this.initialClickY) * this.scrollFactor;
        this.initialClickY = mouseY;
      }
    } else {
      // Wheel events are drained only while the button is up and mc.gameSettings.inputLocked is clear. Any
      // positive delta scrolls up half a slot, any negative delta down.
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
      this.initialClickY = -1.0f;
    }

    // Clamping comes after all input and before any drawing, so rows and thumb use an offset in
    // range.
    clampScroll();
    GL11.glDisable(2896);
    GL11.glDisable(2912);
    Tessellator r = Tessellator.instance;
    this.mc.renderEngine.bindTexture("/gui/background.png");
    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    float tileSize = 32.0F;
    r.startDrawingQuads();
    r.setColorOpaque(2105376);
    // The v coordinate moves with scrollAmount, so the tiled background scrolls with the rows at
    // one tile per 32 px.
    r.addVertexWithUV(this.left, this.bottom, 0.0D, this.left / tileSize, 
        (this.bottom + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.right, this.bottom, 0.0D, this.right / tileSize, 
        (this.bottom + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.right, this.top, 0.0D, this.right / tileSize, 
        (this.top + (int) this.scrollAmount) / tileSize);
    r.addVertexWithUV(this.left, this.top, 0.0D, this.left / tileSize, 
        (this.top + (int) this.scrollAmount) / tileSize);
    r.draw();
    int innerLeft = this.left + 2;
    int rowsTop = this.top + 4 - (int) this.scrollAmount;
    for (int row = 0; row < size; row++) {
      int rowY = rowsTop + row * this.slotHeight;
      int rowHeight = this.slotHeight - 4;
      // A row is drawn only when its whole slot, from 4 px above rowY to rowY + slotHeight, lies
      // inside the panel; partly visible rows are skipped.
      if (rowY + this.slotHeight <= this.bottom && rowY - 4 >= this.top) {
        // A selected row gets a 2 px frame: a grey quad, then a black one inset by 1 px.
        if (isSelected(row)) {
          int highlightLeft = this.left + 2;
          int highlightRight = this.right - 2;
          GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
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
        drawSlot(row, innerLeft, rowY, rowHeight, r);
      }
    }
    GL11.glDisable(2929);
    int borderSize = 4;
    GL11.glEnable(3042);
    
    GL11.glBlendFunc(770, 771);
    GL11.glDisable(3008);
    GL11.glShadeModel(7425);
    GL11.glDisable(3553);
    r.startDrawingQuads();
    // Gradients 4 px tall fade from opaque black at the top and bottom edges to clear, shading
    // rows as they leave the panel.
    r.setColorWithAlpha(0, 0);
    r.addVertexWithUV(this.left, this.top + borderSize, 0.0D, 0.0D, 1.0D);
    r.addVertexWithUV(this.right, this.top + borderSize, 0.0D, 1.0D, 1.0D);
    r.setColorWithAlpha(0, 255);
    r.addVertexWithUV(this.right, this.top, 0.0D, 1.0D, 0.0D);
    r.addVertexWithUV(this.left, this.top, 0.0D, 0.0D, 0.0D);
    r.draw();
    r.startDrawingQuads();
    r.setColorWithAlpha(0, 255);
    r.addVertexWithUV(this.left, this.bottom, 0.0D, 0.0D, 1.0D);
    r.addVertexWithUV(this.right, this.bottom, 0.0D, 1.0D, 1.0D);
    r.setColorWithAlpha(0, 0);
    r.addVertexWithUV(this.right, this.bottom - borderSize, 0.0D, 1.0D, 0.0D);
    r.addVertexWithUV(this.left, this.bottom - borderSize, 0.0D, 0.0D, 0.0D);
    r.draw();
    // The bar appears only when the rows overflow. The thumb top is the scrolled fraction of the
    // free track. Example: scroll 60 of 120 on a 60 px free track puts it 30 px below top.
    int maxScroll = getMaxScroll();
    if (maxScroll > 0) {
      int thumbHeight = ((this.bottom - this.top) 
          * (this.bottom - this.top)) / getContentHeight();
      if (thumbHeight < 32)
        thumbHeight = 32;
      if (thumbHeight > this.bottom - this.top - 8)
        thumbHeight = this.bottom - this.top - 8;
      int thumbTop = (int) this.scrollAmount 
          * (this.bottom - this.top - thumbHeight) / maxScroll + this.top;
      if (thumbTop < this.top)
        thumbTop = this.top;
      // Drawn as a black track, a grey thumb, then a lighter quad 1 px shorter and narrower.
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
      r.addVertexWithUV(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D, 1.0D);
      r.addVertexWithUV(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
      r.addVertexWithUV(scrollBarX, thumbTop, 0.0D, 0.0D, 0.0D);
      r.draw();
    }
    GL11.glEnable(3553);
    GL11.glShadeModel(7424);
    GL11.glEnable(3008);
    GL11.glDisable(3042);
  }
  
  /**
   * The bar sits 8 px inside the right edge and is 6 px wide; press hit tests use this same value.
   */
  protected int getScrollBarX() {
    return this.right - 8;
  }
}
