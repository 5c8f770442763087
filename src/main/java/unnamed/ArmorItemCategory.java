/*
 * Creative tab that shows the armor tab item as its icon. Its item list first gets the base
 * listing, then adds entries from addEnchantmentsFor for seven targets: the four armor slots,
 * armor in general, bow and weapon.
 */
package unnamed;

import java.util.List;

final class ArmorItemCategory extends CreativeTab {

  ArmorItemCategory(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Item.armorTabItem.itemId;
  }

  @Override
  public void addItemsToList(List list) {
    super.addItemsToList(list);
    this.addEnchantmentsFor(list, new EnchantmentTarget[]{EnchantmentTarget.armor, EnchantmentTarget.armor_feet, EnchantmentTarget.armor_head, EnchantmentTarget.armor_legs, EnchantmentTarget.armor_torso, EnchantmentTarget.bow, EnchantmentTarget.weapon});
  }
}
