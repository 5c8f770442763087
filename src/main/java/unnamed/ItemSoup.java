/*
 * A food that stacks to one and, once eaten, is replaced in hand by an empty bowl.
 */
package unnamed;

public class ItemSoup extends ItemFood {

   public ItemSoup(int id, int healAmount) {
      super(id, healAmount, false);
      this.setMaxStackSize(1);
   }

   @Override
   public ItemStack onEaten(ItemStack stack, World world, EntityPlayer player) {
      super.onEaten(stack, world, player);
      return new ItemStack(Item.bowl);
   }
}
