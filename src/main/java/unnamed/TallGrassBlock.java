package unnamed;

public class TallGrassBlock extends BushBlock {

   protected TallGrassBlock(int id) {
      super(id, true);
   }

   @Override
   public Icon getIconFromSideAndMeta(int side, int meta) {
      // Ignores side and meta; always the plank top texture.
      return Block.woodPlanksBlock.getIconFromSide(1);
   }
}
