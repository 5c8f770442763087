/*
 * An item block that takes its icon and tint from its block by damage value and stores the damage
 * as metadata. When given sub-names, it appends the one indexed by the damage to the base name.
 */
package unnamed;

public class MultiNameItem extends ItemBlock {

   /**
    * Field initializers run after super(id), so getBlockId already returns this item's id here.
    */
   private final Block block = Block.blocksList[this.getBlockId()];
   private String[] subNames;


   public MultiNameItem(int id, boolean hasSubtypes) {
      super(id);
      if(hasSubtypes) {
         this.setMaxDamage(0);
         this.setHasSubtypes(true);
      }

   }

   @Override
   public int getColorFromStack(ItemStack stack, int pass) {
      return this.block.getRenderColor(stack.getItemDamage());
   }

   @Override
   public Icon getIconFromDamage(int damage) {
      return this.block.getIconFromSideAndMeta(0, damage);
   }

   @Override
   public int getMetadata(int damage) {
      return damage;
   }

   public MultiNameItem setSubNames(String[] subNames) {
      this.subNames = subNames;
      return this;
   }

   @Override
   public String getUnlocalizedNameFor(ItemStack stack) {
      if(this.subNames == null) {
         return super.getUnlocalizedNameFor(stack);
      } else {
         int damage = stack.getItemDamage();
         // For example, sub-names {a, b} with damage 1 give the base name plus ".b", while damage
         // 5 falls back to the plain base name.
         return damage >= 0 && damage < this.subNames.length?super.getUnlocalizedNameFor(stack) + "." + this.subNames[damage]:super.getUnlocalizedNameFor(stack);
      }
   }
}
