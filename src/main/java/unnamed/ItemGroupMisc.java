/*
 * Creative tab that shows the all-tab item as its icon. After the base items, its list adds
 * addEnchantmentsFor entries for the all target.
 */
package unnamed;

import java.util.List;

final class ItemGroupMisc extends CreativeTab {

  ItemGroupMisc(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.allTabItem.itemId;
  }

  @Override
  public void addItemsToList(List list) {
    super.addItemsToList(list);
    this.addEnchantmentsFor(list, new EnchantmentTarget[]{EnchantmentTarget.all});
  }
}
