/*
 * The player's own inventory screen: a 2x2 crafting grid whose result is recomputed on every grid
 * change, four armor slots and 36 player slots. Slot indices come from the order of the addSlot
 * calls, and transferStackInSlot relies on them. They are 0 for the result, 1 to 4 for the grid, 5
 * to 8 for armor, 9 to 35 for the main area and 36 to 44 for the hotbar. Closing drops the grid
 * contents and clears the result.
 */
package unnamed;

public class PlayerCraftingContainer extends Container {

   public CraftMatrix craftMatrix = new CraftMatrix(this, 2, 2);
   public ItemStorage craftResult = new SingleSlotInventory();
   public boolean isRemote = false;
   private final EntityPlayer player;


   public PlayerCraftingContainer(Inventory playerInventory, boolean isRemote, EntityPlayer player) {
      this.isRemote = isRemote;
      this.player = player;
      this.addSlot(new CraftingResultSlot(playerInventory.player, this.craftMatrix, this.craftResult, 0, 144, 36));

      int i;
      int j;
      for(i = 0; i < 2; ++i) {
         for(j = 0; j < 2; ++j) {
            this.addSlot(new InventorySlot(this.craftMatrix, j + i * 2, 88 + j * 18, 26 + i * 18));
         }
      }

      for(i = 0; i < 4; ++i) {
         // Armor uses the last four inventory indices, counted down, so armor type 0 takes the
         // final index and is drawn at the top.
         this.addSlot(new ArmorSlot(this, playerInventory, playerInventory.getSize() - 1 - i, 8, 8 + i * 18, i));
      }

      for(i = 0; i < 3; ++i) {
         for(j = 0; j < 9; ++j) {
            this.addSlot(new InventorySlot(playerInventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
         }
      }

      for(i = 0; i < 9; ++i) {
         this.addSlot(new InventorySlot(playerInventory, i, 8 + i * 18, 142));
      }

      // Computes the result slot once, for the grid as it stands at construction.
      this.onInventoryChanged(this.craftMatrix);
   }

   @Override
   public void onInventoryChanged(ItemStorage inventory) {
      this.craftResult.setSlot(0, CraftingManager.getInstance().findMatchingRecipe(this.craftMatrix, this.player.world));
   }

   @Override
   public void onContainerClosed(EntityPlayer player) {
      super.onContainerClosed(player);

      for(int i = 0; i < 4; ++i) {
         ItemStack stack = this.craftMatrix.removeSlot(i);
         if(stack != null) {
            player.dropItem(stack);
         }
      }

      this.craftResult.setSlot(0, null);
   }

   @Override
   public boolean canUseFor(EntityPlayer player) {
      return true;
   }

   @Override
   public ItemStack transferStackInSlot(EntityPlayer player, int index) {
      ItemStack result = null;
      InventorySlot slot = (InventorySlot)this.inventorySlots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack stack = slot.getStack();
         result = stack.copy();
         if(index == 0) {
            // Crafted output goes into the player slots with the reverse flag set. onCraftProgress
            // then receives both the remaining stack and the original copy.
            if(!this.mergeItemStack(stack, 9, 45, true)) {
               return null;
            }

            slot.onCraftProgress(stack, result);
         } else if(index >= 1 && index < 5) {
            if(!this.mergeItemStack(stack, 9, 45, false)) {
               return null;
            }
         } else if(index >= 5 && index < 9) {
            if(!this.mergeItemStack(stack, 9, 45, false)) {
               return null;
            }
         } else if(result.getItem() instanceof ItemArmor && !((InventorySlot)this.inventorySlots.get(5 + ((ItemArmor)result.getItem()).armorType)).hasStack()) {
            int armorSlot = 5 + ((ItemArmor)result.getItem()).armorType;
            if(!this.mergeItemStack(stack, armorSlot, armorSlot + 1, false)) {
               return null;
            }
         } else if(index >= 9 && index < 36) {
            if(!this.mergeItemStack(stack, 36, 45, false)) {
               return null;
            }
         } else if(index >= 36 && index < 45) {
            if(!this.mergeItemStack(stack, 9, 36, false)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 9, 45, false)) {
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
   public boolean canMergeSlot(ItemStack stack, InventorySlot slot) {
      // Returns false for the crafting result slot, whatever the parent would allow.
      return slot.inventory != this.craftResult && super.canMergeSlot(stack, slot);
   }
}
