/*
 * Creative tab whose icon is the sword tab item's id.
 */
package unnamed;

final class ItemGroupFood extends CreativeTab {

  ItemGroupFood(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.swordTabItem.itemId;
  }
}
