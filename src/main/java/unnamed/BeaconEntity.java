/*
 * Tracks a pyramid of blocks under a beacon and gives nearby players the chosen status effects
 * every 80 world ticks. update() recounts the layers in updateLevels, which sets levels and
 * active, and only then runs applyEffects, which reads those fields, so the two calls must keep
 * that order. The effect setters check ids against EFFECT_TIERS using the current levels.
 * getBeamProgress is a separate display value that changes on every call, and one payment slot is
 * exposed through the ItemStorage methods.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class BeaconEntity extends TileEntity implements ItemStorage {

   /**
    * The row index is the pyramid level needed minus one. setPrimaryEffect searches rows 0 to 2 up
    * to the current level, and setSecondaryEffect searches all four rows once the pyramid has four
    * layers.
    */
   public static final Effects[][] EFFECT_TIERS = new Effects[][]{{Effects.speed, Effects.haste}, {Effects.resistance, Effects.jumpBoost}, {Effects.strength}, {Effects.regeneration}};
   private long lastUpdateTime;
   private float beamProgress;
   private boolean active;
   private int levels = -1;
   private int primaryEffect;
   private int secondaryEffect;
   private ItemStack paymentSlot;
   private String customName;


   @Override
   public void update() {
      if(this.worldObj.getTotalWorldTime() % 80L == 0L) {
         this.updateLevels();
         this.applyEffects();
      }

   }

   private void applyEffects() {
      if(this.active && this.levels > 0 && !this.worldObj.isRemote && this.primaryEffect > 0) {
         // Reach grows ten blocks per layer: with 3 layers the range is 40, so the unit box around
         // the beacon widens to 40 blocks beyond each side.
         double range = (double)(this.levels * 10 + 10);
         int amplifier = 0;
         // A four-layer pyramid with the same effect chosen twice gives the primary at amplifier 1
         // instead of applying a separate secondary.
         if(this.levels >= 4 && this.primaryEffect == this.secondaryEffect) {
            amplifier = 1;
         }

         AxisAlignedBB box = AxisAlignedBB.getAABBPool().getAABB((double)this.xCoord, (double)this.yCoord, (double)this.zCoord, (double)(this.xCoord + 1), (double)(this.yCoord + 1), (double)(this.zCoord + 1)).expand(range, range, range);
         box.maxY = this.worldObj.getHeight();
         List list = this.worldObj.getEntitiesWithinAABB(EntityPlayer.class, box);
         Iterator iterator = list.iterator();

         EntityPlayer player;
         while(iterator.hasNext()) {
            player = (EntityPlayer)iterator.next();
            player.addPotionEffect(new PotionEffect(this.primaryEffect, 180, amplifier, true));
         }

         // The secondary is applied separately, at amplifier 0, only when it is set and differs
         // from the primary.
         if(this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect > 0) {
            iterator = list.iterator();

            while(iterator.hasNext()) {
               player = (EntityPlayer)iterator.next();
               player.addPotionEffect(new PotionEffect(this.secondaryEffect, 180, 0, true));
            }
         }
      }

   }

   private void updateLevels() {
      // The block directly above the beacon must see the sky; otherwise the beacon is inactive
      // with zero levels.
      if(this.worldObj.canSeeSky(this.xCoord, this.yCoord + 1, this.zCoord)) {
         this.active = true;
         this.levels = 0;

         // Each pyramid layer below the beacon must consist only of base blocks.
         for(int level = 1; level <= 4; ++level) {
            // Layer n lies n blocks below and is a square of side 2n+1, from 3x3 for layer 1 to
            // 9x9 for layer 4. Counting stops at the first incomplete layer or below y 0, so
            // levels counts the complete layers from the top.
            int y = this.yCoord - level;
            if(y < 0) {
               break;
            }

            boolean valid = true;

            for(int x = this.xCoord - level; x <= this.xCoord + level && valid; ++x) {
               for(int z = this.zCoord - level; z <= this.zCoord + level; ++z) {
                  int block = this.worldObj.getBlockId(x, y, z);
                  if(block != Block.emeraldBlock.blockId && block != Block.goldBlock.blockId && block != Block.diamondBlock.blockId && block != Block.ironBlock.blockId) {
                     valid = false;
                     break;
                  }
               }
            }

            if(!valid) {
               break;
            }

            this.levels = level;
         }

         // Sky access alone is not enough: with no complete layer the beacon stays inactive.
         if(this.levels == 0) {
            this.active = false;
         }

      } else {
         this.active = false;
         this.levels = 0;
      }
   }

   /**
    * Updates stored state on every call. Back-to-back calls add 0.025 each and reach 1 after 40
    * calls. If more than one tick passed since the last call, elapsed/40 is subtracted first, so a
    * 20-tick gap removes 0.5 before the 0.025 is added. The result is clamped to 0..1.
    */
   public float getBeamProgress() {
      if(!this.active) {
         return 0.0F;
      } else {
         int elapsed = (int)(this.worldObj.getTotalWorldTime() - this.lastUpdateTime);
         this.lastUpdateTime = this.worldObj.getTotalWorldTime();
         if(elapsed > 1) {
            this.beamProgress -= (float)elapsed / 40.0F;
            if(this.beamProgress < 0.0F) {
               this.beamProgress = 0.0F;
            }
         }

         this.beamProgress += 0.025F;
         if(this.beamProgress > 1.0F) {
            this.beamProgress = 1.0F;
         }

         return this.beamProgress;
      }
   }

   public int getPrimaryEffect() {
      return this.primaryEffect;
   }

   public int getSecondaryEffect() {
      return this.secondaryEffect;
   }

   public int getLevels() {
      return this.levels;
   }

   public void setLevels(int levels) {
      this.levels = levels;
   }

   /**
    * Clears the primary, then keeps the id only if it appears in the first min(levels, 3) tiers,
    * so levels must be set first. With 2 levels, strength is rejected and leaves 0.
    */
   public void setPrimaryEffect(int primaryEffect) {
      this.primaryEffect = 0;

      for(int tierIndex = 0; tierIndex < this.levels && tierIndex < 3; ++tierIndex) {
         Effects[] tier = EFFECT_TIERS[tierIndex];
         int count = tier.length;

         for(int index = 0; index < count; ++index) {
            Effects effect = tier[index];
            if(effect.id == primaryEffect) {
               this.primaryEffect = primaryEffect;
               return;
            }
         }
      }

   }

   /**
    * Accepts an id from any of the four tiers, but only on a four-layer pyramid; anything else
    * leaves the secondary at 0.
    */
   public void setSecondaryEffect(int secondaryEffect) {
      this.secondaryEffect = 0;
      if(this.levels >= 4) {
         for(int tierIndex = 0; tierIndex < 4; ++tierIndex) {
            Effects[] tier = EFFECT_TIERS[tierIndex];
            int count = tier.length;

            for(int index = 0; index < count; ++index) {
               Effects effect = tier[index];
               if(effect.id == secondaryEffect) {
                  this.secondaryEffect = secondaryEffect;
                  return;
               }
            }
         }
      }

   }

   @Override
   public Packet getDescriptionPacket() {
      NBTTagCompound tag = new NBTTagCompound();
      this.writeToNBT(tag);
      return new TileEntityPacket(this.xCoord, this.yCoord, this.zCoord, 3, tag);
   }

   @Override
   public double getMaxRenderDistanceSquared() {
      // 65536 is 256 squared, so this allows rendering up to 256 blocks away.
      return 65536.0D;
   }

   @Override
   public void readFromNBT(NBTTagCompound tag) {
      super.readFromNBT(tag);
      this.primaryEffect = tag.getInteger("Primary");
      this.secondaryEffect = tag.getInteger("Secondary");
      this.levels = tag.getInteger("Levels");
   }

   @Override
   public void writeToNBT(NBTTagCompound tag) {
      super.writeToNBT(tag);
      tag.setInteger("Primary", this.primaryEffect);
      tag.setInteger("Secondary", this.secondaryEffect);
      tag.setInteger("Levels", this.levels);
   }

   public int getSize() {
      return 1;
   }

   public ItemStack getSlot(int slot) {
      return slot == 0?this.paymentSlot:null;
   }

   /**
    * An amount at or above the stack size hands over the whole stack and empties the slot. A
    * smaller amount splits the stack: 3 items with amount 1 leave 2 and return a new stack of 1.
    */
   public ItemStack takeFromSlot(int slot, int amount) {
      if(slot == 0 && this.paymentSlot != null) {
         if(amount >= this.paymentSlot.stackSize) {
            ItemStack result = this.paymentSlot;
            this.paymentSlot = null;
            return result;
         } else {
            this.paymentSlot.stackSize -= amount;
            return new ItemStack(this.paymentSlot.itemId, amount, this.paymentSlot.getItemDamage());
         }
      } else {
         return null;
      }
   }

   public ItemStack removeSlot(int slot) {
      if(slot == 0 && this.paymentSlot != null) {
         ItemStack result = this.paymentSlot;
         this.paymentSlot = null;
         return result;
      } else {
         return null;
      }
   }

   public void setSlot(int slot, ItemStack stack) {
      if(slot == 0) {
         this.paymentSlot = stack;
      }

   }

   public String getName() {
      return this.hasCustomName()?this.customName:"container.beacon";
   }

   public boolean hasCustomName() {
      return this.customName != null && this.customName.length() > 0;
   }

   public void setCustomName(String customName) {
      this.customName = customName;
   }

   public int getMaxStackSize() {
      return 1;
   }

   public boolean canUse(EntityPlayer player) {
      // The beacon is usable only while it is still the tile entity at its position and the player
      // is within 8 blocks (64 = 8²) of its centre.
      if(this.worldObj.getTileEntity(this.xCoord, this.yCoord, this.zCoord) != this) {
         return false;
      } else if(player.getDistanceSq((double)this.xCoord + 0.5D, (double)this.yCoord + 0.5D, (double)this.zCoord + 0.5D) > 64.0D) {
         return false;
      } else {
         return true;
      }
   }

   public void open() {}

   public void close() {}

   public boolean isItemValid(int slot, ItemStack stack) {
      return stack.itemId == Item.emerald.itemId || stack.itemId == Item.diamond.itemId || stack.itemId == Item.goldIngot.itemId || stack.itemId == Item.ironIngot.itemId;
   }
}
