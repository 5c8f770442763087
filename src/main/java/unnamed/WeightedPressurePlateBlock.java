/*
 * Pressure plate whose signal grows with the number of dropped items resting on it, capped at
 * maxWeight. The signal is stored directly as the block metadata.
 */
package unnamed;

import java.util.Iterator;

public class WeightedPressurePlateBlock extends PressurePlateBlock {

   private final int maxWeight;


   protected WeightedPressurePlateBlock(int id, String name, Material material, int maxWeight) {
      super(id, name, material);
      this.maxWeight = maxWeight;
   }

   @Override
   protected int computeRedstoneStrength(World world, int x, int y, int z) {
      int power = 0;

      for(Iterator iterator = world.getEntitiesWithinAABB(EntityItem.class, this.getDetectionBox(x, y, z)).iterator(); iterator.hasNext(); ) {
         EntityItem item = (EntityItem)iterator.next();
         power += item.getEntityItem().stackSize;
         if(power >= this.maxWeight) {
            break;
         }
      }

      if(power <= 0) {
         return 0;
      } else {
         // The count is scaled to 0..15 and rounded up. With maxWeight 10, three items give 4.5,
         // so 5, and ten or more give 15. Any item at all gives at least 1.
         float weight = (float)Math.min(this.maxWeight, power) / (float)this.maxWeight;
         return MathHelper.ceil(weight * 15.0F);
      }
   }

   @Override
   protected int getPowerFromMeta(int meta) {
      return meta;
   }

   @Override
   protected int getMetaFromPower(int power) {
      return power;
   }

   @Override
   public int getTickRate(World world) {
      return 10;
   }
}
