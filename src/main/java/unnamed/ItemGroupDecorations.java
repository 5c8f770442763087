/*
 * Creative tab that uses the rose block's id as its icon.
 */
package unnamed;

final class ItemGroupDecorations extends CreativeTab {

  ItemGroupDecorations(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Block.roseBlock.blockId;
  }
}
