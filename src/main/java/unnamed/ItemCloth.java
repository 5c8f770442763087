/*
 * An item block for wool that stores its damage value as block metadata. Both its icon and its
 * name suffix come from the dye color that ClothBlock.flipColorIndex maps the damage to.
 */
package unnamed;

public class ItemCloth extends ItemBlock {

   public ItemCloth(int id) {
      super(id);
      this.setMaxDamage(0);
      this.setHasSubtypes(true);
   }

   @Override
   public Icon getIconFromDamage(int damage) {
      return Block.clothBlock.getIconFromSideAndMeta(2, ClothBlock.flipColorIndex(damage));
   }

   @Override
   public int getMetadata(int damage) {
      return damage;
   }

   @Override
   public String getUnlocalizedNameFor(ItemStack stack) {
      return super.getUnlocalizedName() + "." + ItemDye.colorNames[ClothBlock.flipColorIndex(stack.getItemDamage())];
   }
}
