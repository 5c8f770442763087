/*
 * Creative tab whose icon is the bow tab item's id.
 */
package unnamed;

final class ItemGroupSearch extends CreativeTab {

  ItemGroupSearch(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.bowTabItem.itemId;
  }
}
