/*
 * Builds a container that pairs a one-row external inventory with the player's inventory, and
 * moves stacks between the two sides on shift-click. The player may use it only while the external
 * inventory's canUse check allows them.
 */
package unnamed;

/**
 * Slots 0 to getSize()-1 are the external inventory in one row, followed by 27 main and 9 hotbar
 * player slots. The open() called here is paired with close() in onContainerClosed.
 */
public class ExternalInventoryContainer extends Container {

   private final ItemStorage externalInventory;


   public ExternalInventoryContainer(Inventory playerInventory, ItemStorage externalInventory) {
      this.externalInventory = externalInventory;
      externalInventory.open();
      // This is the top edge of the player's 3x9 grid. The hotbar sits 58 pixels below it, and
      // slots are 18 pixels apart.
      int inventoryTop = 51;

      int i;
      int j;
      for(i = 0; i < externalInventory.getSize(); ++i) {
         this.addSlot(new InventorySlot(externalInventory, i, 44 + i * 18, 20));
      }

      for(i = 0; i < 3; ++i) {
         for(j = 0; j < 9; ++j) {
            this.addSlot(new InventorySlot(playerInventory, j + i * 9 + 9, 8 + j * 18, i * 18 + inventoryTop));
         }
      }

      for(i = 0; i < 9; ++i) {
         this.addSlot(new InventorySlot(playerInventory, i, 8 + i * 18, 58 + inventoryTop));
      }

   }

   @Override
   public boolean canUseFor(EntityPlayer player) {
      return this.externalInventory.canUse(player);
   }

   @Override
   public ItemStack transferStackInSlot(EntityPlayer player, int index) {
      ItemStack result = null;
      InventorySlot slot = (InventorySlot)this.inventorySlots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         // A stack in the external row goes into the player slots with the reverse flag set. A
         // player stack goes into the external row from its start.
         if(index < this.externalInventory.getSize()) {
            if(!this.mergeItemStack(stack, this.externalInventory.getSize(), this.inventorySlots.size(), true)) {
               // Null tells the caller that nothing moved. Otherwise the copy of the original
               // stack is returned.
               return null;
            }
         } else if(!this.mergeItemStack(stack, 0, this.externalInventory.getSize(), false)) {
            return null;
         }

         if(stack.stackSize == 0) {
            slot.putStack(null);
         } else {
            slot.markInventoryDirty();
         }
      }

      return result;
   }

   @Override
   public void onContainerClosed(EntityPlayer player) {
      super.onContainerClosed(player);
      this.externalInventory.close();
   }
}
