/*
 * Coal item with two variants sharing one id. Damage 1 is named charcoal and every other damage
 * value coal, while the creative list shows damage 0 and 1.
 */
package unnamed;

import java.util.List;

public class ItemCoal extends Item {

   public ItemCoal(int id) {
      super(id);
      this.setHasSubtypes(true);
      this.setMaxDamage(0);
      this.setCreativeTab(CreativeTab.materials);
   }

   @Override
   public String getUnlocalizedNameFor(ItemStack stack) {
      return stack.getItemDamage() == 1?"item.charcoal":"item.coal";
   }

   @Override
   public void getSubItems(int id, CreativeTab tab, List list) {
      list.add(new ItemStack(id, 1, 0));
      list.add(new ItemStack(id, 1, 1));
   }
}
