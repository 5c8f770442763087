package unnamed;

final class FishingItemCategory extends CreativeTab {

  FishingItemCategory(int id, String name) {
    super(id, name);
  }

  /**
   * The icon comes from Item.fishingTabItem, and the item list is the superclass's, unchanged.
   */
  @Override
  public int getIconItemId() {
    return Item.fishingTabItem.itemId;
  }
}
