/*
 * Creative tab that shows the digger tab item as its icon. After the base items, its list adds
 * addEnchantmentsFor entries for the digger target.
 */
package unnamed;

import java.util.List;

final class DiggerItemCategory extends CreativeTab {

  DiggerItemCategory(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.diggerTabItem.itemId;
  }

  @Override
  public void addItemsToList(List list) {
    super.addItemsToList(list);
    this.addEnchantmentsFor(list, new EnchantmentTarget[]{EnchantmentTarget.digger});
  }
}
