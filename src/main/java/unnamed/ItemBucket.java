/*
 * A bucket whose action value picks its behavior. At 0 it is the empty bucket, which scoops liquid
 * into a full water or lava bucket. A negative value turns into an empty bucket when aimed at a
 * block. A positive value is a block id, placed next to the face that was hit. Right-click
 * ray-traces from the player, checks mining and use permission, and then fills or calls
 * useOnBlock. Creative players keep their bucket unchanged.
 */
package unnamed;

public class ItemBucket extends Item {

   private int action;


   public ItemBucket(int id, int action) {
      super(id);
      this.maxStackSize = 1;
      this.action = action;
      this.setCreativeTab(CreativeTab.misc);
   }

   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
      // With partialTicks fixed at 1, these are the current position. Adding 1.62 minus yOffset
      // lifts posY to eye height, and useOnBlock uses it to place the sound.
      float partialTicks = 1.0F;
      double posX = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
      double posY = player.prevPosY + (player.posY - player.prevPosY) * partialTicks + 1.62D - player.yOffset;
      double posZ = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
      MovingObjectPosition hit = this.getMovingObjectPosition(world, player, this.action == 0);
      if(hit == null) {
         return stack;
      } else {
         if(hit.typeOfHit == MovingObjectType.TILE) {
            int x = hit.blockX;
            int y = hit.blockY;
            int z = hit.blockZ;
            if(!world.canMineBlock(player, x, y, z)) {
               return stack;
            }

            if(this.action == 0) {
               if(!player.canUseItemOnBlock(x, y, z, hit.sideHit, stack)) {
                  return stack;
               }

               // Only liquid with metadata 0 is taken; any other level is left in place.
               if(world.getBlockMaterial(x, y, z) == Material.water && world.getBlockMetadata(x, y, z) == 0) {
                  world.setBlockToAir(x, y, z);
                  if(player.abilities.isCreativeMode) {
                     return stack;
                  }

                  // If this was the last empty bucket in the stack, the full bucket replaces it in
                  // hand. Otherwise the full bucket goes to the inventory, or is dropped if the
                  // inventory is full.
                  if(--stack.stackSize <= 0) {
                     return new ItemStack(Item.waterBucket);
                  }

                  if(!player.inventory.addItemStackToInventory(new ItemStack(Item.waterBucket))) {
                     player.dropItem(new ItemStack(Item.waterBucket.itemId, 1, 0));
                  }

                  return stack;
               }

               if(world.getBlockMaterial(x, y, z) == Material.lava && world.getBlockMetadata(x, y, z) == 0) {
                  world.setBlockToAir(x, y, z);
                  if(player.abilities.isCreativeMode) {
                     return stack;
                  }

                  if(--stack.stackSize <= 0) {
                     return new ItemStack(Item.lavaBucket);
                  }

                  if(!player.inventory.addItemStackToInventory(new ItemStack(Item.lavaBucket))) {
                     player.dropItem(new ItemStack(Item.lavaBucket.itemId, 1, 0));
                  }

                  return stack;
               }
            } else {
               if(this.action < 0) {
                  return new ItemStack(Item.emptyBucket);
               }

               // move to the neighbouring block on the side that was hit
               if(hit.sideHit == 0) {
                  --y;
               }

               if(hit.sideHit == 1) {
                  ++y;
               }

               if(hit.sideHit == 2) {
                  --z;
               }

               if(hit.sideHit == 3) {
                  ++z;
               }

               if(hit.sideHit == 4) {
                  --x;
               }

               if(hit.sideHit == 5) {
                  ++x;
               }

               // Permission is checked again for the neighbouring position, which can differ from
               // the block that was hit.
               if(!player.canUseItemOnBlock(x, y, z, hit.sideHit, stack)) {
                  return stack;
               }

               // Creative players keep the full bucket. Others get an empty one only when
               // useOnBlock succeeded.
               if(this.useOnBlock(world, posX, posY, posZ, x, y, z) && !player.abilities.isCreativeMode) {
                  return new ItemStack(Item.emptyBucket);
               }
            }
         } else if(this.action == 0 && hit.entityHit instanceof EntityMinecart) {
            return new ItemStack(Item.milkBucket);
         }

         return stack;
      }
   }

   /**
    * Returns true when the bucket was emptied: either a block was placed, or water vaporised in
    * the Nether with a fizz and 8 smoke puffs. It returns false for the empty bucket, and for a
    * target that is solid and not air.
    */
   public boolean useOnBlock(World world, double posX, double posY, double posZ, int x, int y, int z) {
      if(this.action <= 0) {
         return false;
      } else if(!world.isAirBlock(x, y, z) && world.getBlockMaterial(x, y, z).isSolid()) {
         return false;
      } else if(world.provider.isNether && this.action == Block.flowingWaterBlock.blockId) {
         world.playSoundEffect(posX + 0.5D, posY + 0.5D, posZ + 0.5D, "random.fizz", 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

         for(int i = 0; i < 8; ++i) {
            world.spawnParticle("largesmoke", (double)x + Math.random(), (double)y + Math.random(), (double)z + Math.random(), 0.0D, 0.0D, 0.0D);
         }
      } else {
         world.setBlock(x, y, z, this.action, 0, 3);
      }

      return true;
   }
}
