/*
 * Shows the owner's keys and values lists as rows, one per index, between y 80 and height minus
 * 40, one font line plus a pixel tall, with no selection.
 */
package unnamed;

class SnooperList extends CenteredScrollableList {
  final SnooperScreen owner;

  public SnooperList(SnooperScreen screen) {
    super(screen.mc, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.fontHeight + 1);
    owner = screen;
  }

  @Override
  protected int getItemCount() {
    // The keys and values lists must stay the same length, since each row reads both at its index.
    return owner.keys.size();
  }

  @Override
  protected void selectItem(int index, boolean doubleClick) {}

  @Override
  protected boolean isSelected(int index) {
    return false;
  }

  @Override
  protected void refreshItems() {}

  @Override
  protected void drawItem(int index, int x, int y, int slotHeight, Tessellator tessellator) {
    owner.fontRenderer.drawString((String)owner.keys.get(index), 10, y, 0xffffff);
    // Values start at x 230, so keys longer than about 220 pixels run into them.
    owner.fontRenderer.drawString((String)owner.values.get(index), 230, y, 0xffffff);
  }

  @Override
  protected int getScrollbarX() {
    return owner.width - 10;
  }
}
