/*
 * Implements an ore with a plain form and a glowing form, both served by this class and told apart
 * by block id. Placing, harvesting or activating the block spawns red particles and turns the
 * plain form into the glowing one, and a random tick turns the glowing form back. Breaking it
 * drops 4 to 5 redstone plus a fortune bonus, along with experience, and stacked-block drops
 * always give the plain form.
 */
package unnamed;

import java.util.Random;

public class RedstoneOreBlock extends Block {
   private boolean sparking;

   /**
    * Only the sparking variant passes true to setSolid and spawns particles on scheduled ticks.
    */
   public RedstoneOreBlock(int id, boolean sparking) {
      super(id, Material.rock);
      if(sparking) {
         this.setSolid(true);
      }

      this.sparking = sparking;
   }

   @Override
   public int getTickRate(World world) {
      return 30;
   }

   @Override
   public void onBlockPlacedBy(World world, int x, int y, int z, EntityPlayer player) {
      this.updateRedstone(world, x, y, z);
      super.onBlockPlacedBy(world, x, y, z, player);
   }

   @Override
   public void onBlockHarvested(World world, int x, int y, int z, Entity entity) {
      this.updateRedstone(world, x, y, z);
      super.onBlockHarvested(world, x, y, z, entity);
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      this.updateRedstone(world, x, y, z);
      return super.onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
   }

   private void updateRedstone(World world, int x, int y, int z) {
      this.spawnParticles(world, x, y, z);
      // Particles spawn in either form, but only the plain form is replaced, so touching glowing
      // ore just sparks.
      if(this.blockId == Block.redstoneOreBlock.blockId) {
         world.setBlock(x, y, z, Block.redstoneOreGlowingBlock.blockId);
      }

   }

   @Override
   public void randomTick(World world, int x, int y, int z, Random random) {
      if(this.blockId == Block.redstoneOreGlowingBlock.blockId) {
         world.setBlock(x, y, z, Block.redstoneOreBlock.blockId);
      }

   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Item.redstone.itemId;
   }

   @Override
   public int quantityDroppedWithBonus(int fortune, Random random) {
      // Fortune adds 0 to fortune extra items, so fortune 2 gives 4 to 7 redstone.
      return this.quantityDropped(random) + random.nextInt(fortune + 1);
   }

   @Override
   public int quantityDropped(Random random) {
      return 4 + random.nextInt(2);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
      super.dropBlockAsItemWithChance(world, x, y, z, meta, chance, fortune);
      // Experience of 1 to 5 is dropped whenever the dropped id differs from this block's id.
      if(this.idDropped(meta, world.rand, fortune) != this.blockId) {
         this.dropXpOnBlockBreak(world, x, y, z, 1 + world.rand.nextInt(5));
      }

   }

   @Override
   public void scheduledTick(World world, int x, int y, int z, Random random) {
      if(this.sparking) {
         this.spawnParticles(world, x, y, z);
      }

   }

   // Spawns one particle per face, pushed just outside faces that are not covered by an opaque block.
   private void spawnParticles(World world, int x, int y, int z) {
      Random random = world.rand;
      double offset = 0.0625D;

      for(int side = 0; side < 6; ++side) {
         double px = (double)((float)x + random.nextFloat());
         double py = (double)((float)y + random.nextFloat());
         double pz = (double)((float)z + random.nextFloat());
         // Sides 0 and 1 check above and below, 2 and 3 check z+1 and z-1, and 4 and 5 check x+1
         // and x-1. An uncovered face moves that coordinate 1/16 past the face.
         if(side == 0 && !world.isBlockOpaqueCube(x, y + 1, z)) {
            py = (double)(y + 1) + offset;
         }

         if(side == 1 && !world.isBlockOpaqueCube(x, y - 1, z)) {
            py = (double)(y + 0) - offset;
         }

         if(side == 2 && !world.isBlockOpaqueCube(x, y, z + 1)) {
            pz = (double)(z + 1) + offset;
         }

         if(side == 3 && !world.isBlockOpaqueCube(x, y, z - 1)) {
            pz = (double)(z + 0) - offset;
         }

         if(side == 4 && !world.isBlockOpaqueCube(x + 1, y, z)) {
            px = (double)(x + 1) + offset;
         }

         if(side == 5 && !world.isBlockOpaqueCube(x - 1, y, z)) {
            px = (double)(x + 0) - offset;
         }

         // Points still inside the cube, because their face was covered, are skipped. For example,
         // side 0 with air above gives py = y + 1.0625, which lies outside and is spawned.
         if(px < (double)x || px > (double)(x + 1) || py < (double)y || py > (double)(y + 1) || pz < (double)z || pz > (double)(z + 1)) {
            world.spawnParticle("reddust", px, py, pz, 0.0D, 0.0D, 0.0D);
         }
      }

   }

   @Override
   protected ItemStack createStackedBlock(int meta) {
      return new ItemStack(Block.redstoneOreBlock);
   }
}
