/*
 * A creative tab whose icon is Item.materialsIcon.
 */
package unnamed;

final class ItemGroupMaterials extends CreativeTab {

   ItemGroupMaterials(int id, String label) {
      super(id, label);
   }

   @Override
   public int getIconItemId() {
      return Item.materialsIcon.itemId;
   }
}
