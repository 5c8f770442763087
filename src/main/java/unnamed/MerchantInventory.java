/*
 * Three-slot trade storage: slots 0 and 1 hold the player's payment, and slot 2 shows what the
 * matching trade offers for it. Every change to an input slot, and each new selected index, runs
 * updateRecipe. That method asks the merchant for its recipes for this player and copies the
 * matching result into slot 2. Only the merchant's current customer may use it.
 */
package unnamed;

public class MerchantInventory implements ItemStorage {

   private final TileEntitySign merchant;
   private ItemStack[] slots = new ItemStack[3];
   private final EntityPlayer player;
   private MerchantRecipe currentRecipe;
   private int selectedIndex;


   public MerchantInventory(EntityPlayer player, TileEntitySign merchant) {
      this.player = player;
      this.merchant = merchant;
   }

   public int getSize() {
      return this.slots.length;
   }

   public ItemStack getSlot(int index) {
      return this.slots[index];
   }

   public ItemStack takeFromSlot(int index, int count) {
      if(this.slots[index] != null) {
         ItemStack stack;
         // The result slot is always taken whole, whatever count is asked for.
         if(index == 2) {
            stack = this.slots[index];
            this.slots[index] = null;
            return stack;
         }

         // Taking the whole stack or more clears the slot; for example, asking for 10 from a stack
         // of 4 returns all 4.
         if(this.slots[index].stackSize <= count) {
            stack = this.slots[index];
            this.slots[index] = null;
            if(this.isInputSlot(index)) {
               this.updateRecipe();
            }

            return stack;
         }

         stack = this.slots[index].splitStack(count);
         if(this.slots[index].stackSize == 0) {
            this.slots[index] = null;
         }

         if(this.isInputSlot(index)) {
            this.updateRecipe();
         }

         return stack;
      } else {
         return null;
      }
   }

   private boolean isInputSlot(int index) {
      return index == 0 || index == 1;
   }

   public ItemStack removeSlot(int index) {
      if(this.slots[index] != null) {
         ItemStack stack = this.slots[index];
         this.slots[index] = null;
         return stack;
      } else {
         return null;
      }
   }

   public void setSlot(int index, ItemStack stack) {
      this.slots[index] = stack;
      // The stored stack itself is capped at 64, so a stack of 80 becomes 64.
      if(stack != null && stack.stackSize > this.getMaxStackSize()) {
         stack.stackSize = this.getMaxStackSize();
      }

      // Writes to slot 2 skip this step, so the setSlot(2, ...) calls inside updateRecipe do not
      // recurse.
      if(this.isInputSlot(index)) {
         this.updateRecipe();
      }

   }

   public String getName() {
      return "mob.villager";
   }

   public boolean hasCustomName() {
      return false;
   }

   public int getMaxStackSize() {
      return 64;
   }

   public boolean canUse(EntityPlayer player) {
      return this.merchant.getCustomer() == player;
   }

   public void open() {}

   public void close() {}

   public boolean isItemValid(int index, ItemStack stack) {
      return true;
   }

   public void notifyListeners() {
      this.updateRecipe();
   }

   public void updateRecipe() {
      this.currentRecipe = null;
      ItemStack first = this.slots[0];
      ItemStack second = this.slots[1];
      // If only the second input is filled, it is treated as the first, so either slot can hold a
      // lone payment.
      if(first == null) {
         first = second;
         second = null;
      }

      if(first == null) {
         this.setSlot(2, null);
      } else {
         MerchantRecipeList recipes = this.merchant.getRecipes(this.player);
         if(recipes != null) {
            MerchantRecipe recipe = recipes.findRecipe(first, second, this.selectedIndex);
            // A recipe that is disabled counts as no match.
            if(recipe != null && !recipe.isDisabled()) {
               this.currentRecipe = recipe;
               this.setSlot(2, recipe.getResult().copy());
            } else if(second != null) {
               // try the inputs the other way round
               recipe = recipes.findRecipe(second, first, this.selectedIndex);
               if(recipe != null && !recipe.isDisabled()) {
                  this.currentRecipe = recipe;
                  this.setSlot(2, recipe.getResult().copy());
               } else {
                  this.setSlot(2, null);
               }
            } else {
               this.setSlot(2, null);
            }
         }

      }
   }

   public MerchantRecipe getCurrentRecipe() {
      return this.currentRecipe;
   }

   public void setSelectedIndex(int selectedIndex) {
      // Changing the selected trade re-runs the lookup at once, so slot 2 shows the new offer.
      this.selectedIndex = selectedIndex;
      this.updateRecipe();
   }
}
