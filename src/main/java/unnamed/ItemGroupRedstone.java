/*
 * Creative tab whose icon is the fishing tab item's id.
 */
package unnamed;

final class ItemGroupRedstone extends CreativeTab {

  ItemGroupRedstone(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.fishingTabItem.itemId;
  }
}
