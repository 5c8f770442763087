/*
 * BushBlock subclass constructed with true that draws every face with the plank block's side-1
 * icon.
 */
package unnamed;

public class WoodButtonBlock extends BushBlock {

   protected WoodButtonBlock(int id) {
      super(id, true);
   }

   @Override
   public Icon getIconFromSideAndMeta(int side, int meta) {
      return Block.woodPlanksBlock.getIconFromSide(1);
   }
}
