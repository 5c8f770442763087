/*
 * A slot in the player's inventory that holds one item. It accepts armor whose armorType matches
 * the slot's own, and also pumpkins and skulls, but only in the type-0 slot. Its background icon
 * is chosen by that same type.
 */
package unnamed;

class ArmorSlot extends InventorySlot {

   final int armorType;
   final PlayerCraftingContainer container;


   ArmorSlot(PlayerCraftingContainer container, ItemStorage inventory, int index, int x, int y, int armorType) {
      super(inventory, index, x, y);
      this.container = container;
      this.armorType = armorType;
   }

   @Override
   public int getSlotStackLimit() {
      // The slot never stacks, so merges into it stop at one item.
      return 1;
   }

   @Override
   public boolean isItemValid(ItemStack stack) {
      if(stack == null) {
         return false;
      } else if(stack.getItem() instanceof ItemArmor) {
         return ((ItemArmor)stack.getItem()).armorType == this.armorType;
      } else {
         // these non-armor items may only go into the head slot
         return stack.getItem().itemId != Block.pumpkinBlock.blockId && stack.getItem().itemId != Item.skull.itemId?false:this.armorType == 0;
      }
   }

   @Override
   public Icon getBackgroundSprite() {
      return ItemArmor.getBackgroundIcon(this.armorType);
   }
}
