/*
 * The trading screen: two input slots and a result slot backed by a MerchantInventory, followed by
 * 27 main and 9 hotbar player slots at indices 3 to 38. Every inventory change and every trade
 * selection makes the merchant inventory look up its recipe again. Only the merchant's current
 * customer may use it. Closing clears that customer and, on the server, drops whatever is left in
 * the two input slots.
 */
package unnamed;

public class VillagerContainer extends Container {

   private TileEntitySign merchant;
   private MerchantInventory merchantInventory;
   private final World world;


   public VillagerContainer(Inventory playerInventory, TileEntitySign merchant, World world) {
      this.merchant = merchant;
      this.world = world;
      this.merchantInventory = new MerchantInventory(playerInventory.player, merchant);
      byte firstInputX = 36;
      this.addSlot(new InventorySlot(this.merchantInventory, 0, firstInputX, 53));
      this.addSlot(new InventorySlot(this.merchantInventory, 1, 62, 53));
      this.addSlot(new MerchantResultSlot(playerInventory.player, merchant, this.merchantInventory, 2, 120, 53));

      int i;
      for(i = 0; i < 3; ++i) {
         for(int j = 0; j < 9; ++j) {
            this.addSlot(new InventorySlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
         }
      }

      for(i = 0; i < 9; ++i) {
         this.addSlot(new InventorySlot(playerInventory, i, 8 + i * 18, 142));
      }

   }

   public MerchantInventory getMerchantInventory() {
      return this.merchantInventory;
   }

   @Override
   public void addListener(ContainerListener listener) {
      super.addListener(listener);
   }

   @Override
   public void detectAndSendChanges() {
      super.detectAndSendChanges();
   }

   @Override
   public void onInventoryChanged(ItemStorage inventory) {
      // The recipe is looked up before the parent reacts to the change.
      this.merchantInventory.updateRecipe();
      super.onInventoryChanged(inventory);
   }

   public void selectTrade(int index) {
      this.merchantInventory.setSelectedIndex(index);
   }

   @Override
   public void updateProgress(int id, int value) {}

   @Override
   public boolean canUseFor(EntityPlayer player) {
      return this.merchant.getCustomer() == player;
   }

   @Override
   public ItemStack transferStackInSlot(EntityPlayer player, int index) {
      ItemStack result = null;
      InventorySlot slot = (InventorySlot)this.inventorySlots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         if(index == 2) {
            // A trade result goes into the player slots with the reverse flag set. onCraftProgress
            // then receives the remaining stack and the original copy.
            if(!this.mergeItemStack(stack, 3, 39, true)) {
               return null;
            }

            slot.onCraftProgress(stack, result);
         } else if(index != 0 && index != 1) {
            if(index >= 3 && index < 30) {
               if(!this.mergeItemStack(stack, 30, 39, false)) {
                  return null;
               }
            } else if(index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 3, 39, false)) {
            return null;
         }

         if(stack.stackSize == 0) {
            slot.putStack(null);
         } else {
            slot.markInventoryDirty();
         }

         // Nothing moved, so null reports that no transfer happened.
         if(stack.stackSize == result.stackSize) {
            return null;
         }

         slot.onTake(player, stack);
      }

      return result;
   }

   @Override
   public void onContainerClosed(EntityPlayer player) {
      super.onContainerClosed(player);
      this.merchant.setCustomer(null);
      super.onContainerClosed(player);
      // Only the two input slots are dropped, because updateRecipe derives slot 2 from them.
      if(!this.world.isRemote) {
         ItemStack first = this.merchantInventory.removeSlot(0);
         if(first != null) {
            player.dropItem(first);
         }

         ItemStack second = this.merchantInventory.removeSlot(1);
         if(second != null) {
            player.dropItem(second);
         }

      }
   }
}
