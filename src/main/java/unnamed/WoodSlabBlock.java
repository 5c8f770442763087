/*
 * Half and full wooden slabs for four wood types, taking textures from the plank block and
 * dropping the half slab.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WoodSlabBlock extends SlabBlock {
   public static final String[] WOOD_TYPES = new String[]{"oak", "spruce", "birch", "jungle"};

   public WoodSlabBlock(int id, boolean isDouble) {
      super(id, isDouble, Material.wood);
      this.setCreativeTab(CreativeTab.buildingBlocks);
   }

   @Override
   public Icon getIconFromSideAndMeta(int side, int meta) {
      // The low three bits select the wood type, so meta & 7 clears the higher bits before the
      // plank icon lookup.
      return Block.woodPlanksBlock.getIconFromSideAndMeta(side, meta & 7);
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Block.woodSlabHalfBlock.blockId;
   }

   @Override
   protected ItemStack createStackedBlock(int meta) {
      return new ItemStack(Block.woodSlabHalfBlock.blockId, 2, meta & 7);
   }

   @Override
   public String getSlabName(int meta) {
      // Metadata outside 0..3 falls back to index 0, so meta 5 is named as the oak slab.
      if(meta < 0 || meta >= WOOD_TYPES.length) {
         meta = 0;
      }

      return super.getUnlocalizedName() + "." + WOOD_TYPES[meta];
   }

   @Override
   public void getSubBlocks(int id, CreativeTab tab, List list) {
      // The full slab lists nothing; every other id lists four stacks with metas 0 to 3.
      if(id == Block.woodSlabFullBlock.blockId) {
         return;
      }

      for(int meta = 0; meta < 4; ++meta) {
         list.add(new ItemStack(id, 1, meta));
      }

   }

   @Override
   public void registerIcons(IconRegister fontFactory) {}
}
