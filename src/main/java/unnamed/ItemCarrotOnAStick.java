/*
 * A 25-use item that does not stack. While the player rides an EntityBoat2 whose controller can
 * boost, it triggers a boost at a cost of 7 durability. If that use breaks it, the player gets
 * back a fishing rod carrying the same tag data.
 */
package unnamed;

public class ItemCarrotOnAStick extends Item {

   public ItemCarrotOnAStick(int id) {
      super(id);
      this.setCreativeTab(CreativeTab.transportation);
      this.setMaxStackSize(1);
      this.setMaxDamage(25);
   }

   @Override
   public boolean isFull3D() {
      return true;
   }

   @Override
   public boolean isRotatedWhenHeld() {
      return true;
   }

   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
      if(player.isRiding() && player.ridingEntity instanceof EntityBoat2) {
         EntityBoat2 vehicle = (EntityBoat2)player.ridingEntity;
         // At least 7 uses must be left, so a stick with 6 or fewer does nothing.
         if(vehicle.getController().canBoost() && stack.getMaxDamage() - stack.getItemDamage() >= 7) {
            vehicle.getController().boost();
            stack.damageItem(7, player);
            if(stack.stackSize == 0) {
               ItemStack replacement = new ItemStack(Item.fishingRod);
               replacement.setTagCompound(stack.tagCompound);
               return replacement;
            }
         }
      }

      return stack;
   }
}
