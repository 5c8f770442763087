package unnamed;

final class SwordItemCategory extends CreativeTab {

  SwordItemCategory(int id, String name) {
    super(id, name);
  }

  /**
   * The icon comes from Item.swordTabItem, and the item list is the superclass's, unchanged.
   */
  @Override
  public int getIconItemId() {
    return Item.swordTabItem.itemId;
  }
}
