/*
 * An output-only slot that counts how many items the player takes, through partial takes or
 * crafts. On each take it turns that count into experience orbs on the server, awards the iron and
 * fish achievements, and resets the count.
 */
package unnamed;

public class FurnaceResultSlot extends InventorySlot {

   private EntityPlayer player;
   /**
    * Items taken since the last award. onTakeItem turns this count into experience and then resets
    * it to zero.
    */
   private int amountTaken;


   public FurnaceResultSlot(EntityPlayer player, ItemStorage inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.player = player;
   }

   @Override
   public boolean isItemValid(ItemStack stack) {
      return false;
   }

   @Override
   public ItemStack takeStack(int count) {
      if(this.hasStack()) {
         // Only what is actually there is counted: taking 64 from a stack of 10 adds 10.
         this.amountTaken += Math.min(count, this.getStack().stackSize);
      }

      return super.takeStack(count);
   }

   @Override
   public void onTake(EntityPlayer taker, ItemStack stack) {
      this.onTakeItem(stack);
      super.onTake(taker, stack);
   }

   @Override
   protected void onCrafted(ItemStack stack, int count) {
      this.amountTaken += count;
      this.onTakeItem(stack);
   }

   @Override
   protected void onTakeItem(ItemStack stack) {
      stack.onCrafting(this.player.world, this.player, this.amountTaken);
      if(!this.player.world.isRemote) {
         int xp = this.amountTaken;
         float experience = FurnaceRecipes.getInstance().getExperience(stack.itemId);
         int amount;
         if(experience == 0.0F) {
            // Items that give no experience award nothing.
            xp = 0;
         } else if(experience < 1.0F) {
            // round up randomly, weighted by the fractional part
            amount = MathHelper.floor((float)xp * experience);
            // For example, 5 items at 0.35 give 1.75: the floor is 1, the ceiling is 2, and there
            // is a 0.75 chance of rounding up to 2.
            if(amount < MathHelper.ceil((float)xp * experience) && (float)Math.random() < (float)xp * experience - (float)amount) {
               ++amount;
            }

            xp = amount;
         }

         // The total is spread over several orbs, each taking the chunk that getXpSplit picks,
         // until none is left.
         while(xp > 0) {
            amount = EntityXPOrb.getXpSplit(xp);
            xp -= amount;
            this.player.world.spawnEntityInWorld(new EntityXPOrb(this.player.world, this.player.posX, this.player.posY + 0.5D, this.player.posZ + 0.5D, amount));
         }
      }

      // The count is reset on client and server alike, so the next take starts from zero.
      this.amountTaken = 0;
      if(stack.itemId == Item.ironIngot.itemId) {
         this.player.addStatAmount(AchievementList.acquireIron, 1);
      }

      if(stack.itemId == Item.cookedFish.itemId) {
         this.player.addStatAmount(AchievementList.cookFish, 1);
      }

   }
}
