/*
 * A creative tab whose icon is Item.brewingIcon.
 */
package unnamed;

final class ItemGroupBrewing extends CreativeTab {

   ItemGroupBrewing(int id, String label) {
      super(id, label);
   }

   @Override
   public int getIconItemId() {
      return Item.brewingIcon.itemId;
   }
}
