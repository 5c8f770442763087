/*
 * A creature that can be fed into love, find a partner and raise a child. Feeding an age-zero
 * animal its breeding item sets loveTicks to 600. findTargetEntity then picks a partner, a
 * tempting player or a child as the target, and attackEntity moves toward that target. Between two
 * animals that are both in love, attackEntity counts breedTicks up to 60 and then calls breed.
 * updateLiving counts loveTicks down and clears breedTicks once love ends. Age is the shared gate:
 * zero allows breeding, positive is set on parents after breeding, and negative marks a child.
 */
package unnamed;

import java.util.List;

public abstract class BreedableAnimal extends AgeableEntity implements Monster
{
	/**
	 * Ticks of love left. Feeding sets it, updateLiving counts it down, and it is cleared at
	 * nonzero age, on being hurt and after breeding. It is saved under "InLove".
	 */
	private int loveTicks;
	/**
	 * Ticks spent close to a partner that is targeting this animal; breed runs when it reaches
	 * exactly 60.
	 */
	private int breedTicks = 0;
	
	public BreedableAnimal(World world) { super(world); }
	
	@Override
	protected void updateAITasks()
	{
		// Only an age-zero animal may stay in love, so a parent or child loses it at once.
		if(getAge() != 0) {
			loveTicks = 0;
		}
		super.updateAITasks();
	}
	
	@Override
	public void updateLiving()
	{
		super.updateLiving();
		if(getAge() != 0) {
			loveTicks = 0;
		}
		if(loveTicks > 0) {
			loveTicks--;
			String particle = "heart";
			// Spawns a heart every tenth tick, so from 600 hearts appear at 590, 580 and so on.
			if(loveTicks % 10 == 0) {
				double velocityX = rand.nextGaussian() * 0.02D;
				double velocityY = rand.nextGaussian() * 0.02D;
				double velocityZ = rand.nextGaussian() * 0.02D;
				world.spawnParticle(particle, 
				posX + rand.nextFloat() * baseWidth * 2.0F - baseWidth, 
				posY + 0.5 + rand.nextFloat() * baseHeight, 
				posZ + rand.nextFloat() * baseWidth * 2.0F - baseWidth, velocityX, velocityY,
				velocityZ);
			}
		} else {
			// Once love has run out, any breeding progress is discarded.
			breedTicks = 0;
		}
	}

	@Override
	protected void attackEntity(Entity target, float distance) {
		if(target instanceof EntityPlayer) {
			if(distance < 3.0F) {
				double dx = target.posX - posX;
				double dz = target.posZ - posZ;
				// atan2 gives the angle to the player in radians; it is converted to degrees and
				// shifted by -90 so the animal faces the player.
				rotationYaw = (float) (Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F;
				jumping = true;
			}
			EntityPlayer player = (EntityPlayer)target;
			// Stops following a player who no longer holds this animal's breeding item.
			if(player.getCurrentEquippedItem() == null || !isBreedingItem(player.getCurrentEquippedItem())) {
				targetEntity = null;
			}
		} else if(target instanceof BreedableAnimal) {
        	BreedableAnimal animal = (BreedableAnimal)target;
        	// A parent (positive age) near a child (negative age) only hops when it is within 2.5.
        	if(getAge() > 0 && animal.getAge() < 0) {
        		if(distance < 2.5D) {
        			jumping = true;
        		}
        	} else if(loveTicks > 0 && animal.loveTicks > 0) {
        		// Claims an untargeted partner, but progress counts only if that partner is
        		// targeting this animal. The increments offset the per-tick decrement in
        		// updateLiving, so love does not run out while they are courting.
        		if(animal.targetEntity == null) {
        			animal.targetEntity = this;
        		}
        		if(animal.targetEntity == this && distance < 3.5D) {
        			animal.loveTicks ++;
        			loveTicks ++;
        			breedTicks ++;
        			// Spawns a heart every fourth tick of courtship.
        			if(breedTicks % 4 == 0) {
        				world.spawnParticle("heart", 
        				posX + rand.nextFloat() * baseWidth * 2.0F - baseWidth, 
        				posY + 0.5D + rand.nextFloat() * baseHeight, 
        				posZ + rand.nextFloat() * baseWidth * 2.0F - baseWidth, 0.0D, 0.0D,
        				0.0D);
        			}
        			// The equality test means this fires once; breed then resets the counters of
        			// both animals.
        			if(breedTicks == 60) {
        				breed((BreedableAnimal)target);
        			}
        		} else {
        			// If the partner is targeting another animal or is 3.5 or more away, progress
        			// restarts.
        			breedTicks = 0;
        		}
        	} else {
        		// Neither a child nor a mutual love match, so the target is dropped.
        		breedTicks = 0;
        		targetEntity = null;
        	}
        }
	}
	
	/**
	 * Works only when createChild returns a child. Both parents get age 6000 and cleared love
	 * state. The child gets age -24000, is placed at this parent's position and is added to the
	 * world after seven hearts.
	 */
	private void breed(BreedableAnimal animal) {
		AgeableEntity child = createChild(animal);
		if(child != null) {
			setAge(6000);
			animal.setAge(6000);
			loveTicks = 0;
			breedTicks = 0;
			targetEntity = null;
			animal.targetEntity = null;
			animal.breedTicks = 0;
			animal.loveTicks = 0;
			child.setAge(-24000);
			child.resetPositionAndRotation(posX, posY, posZ, rotationYaw, rotationPitch);
			for(int i=0; i<7; i++) {
				double velocityX = rand.nextGaussian() * 0.02D;
				double velocityY = rand.nextGaussian() * 0.02D;
				double velocityZ = rand.nextGaussian() * 0.02D;
				world.spawnParticle("heart", posX + rand.nextFloat() * baseWidth * 2.0F - baseWidth, 
								 posY + 0.5D + rand.nextFloat() * baseHeight, 
								 posZ + rand.nextFloat() * baseWidth * 2.0F - baseWidth, velocityX, velocityY, velocityZ);
			}
			world.spawnEntityInWorld(child);
		}
	}
	
	@Override
	public boolean attackEntityFrom(DamageSource source, int damage) {
		if(isInvulnerable()) {
			return false;
		}
		// While recentlyHurtTicks is positive, findTargetEntity returns null, and being hurt also
		// ends love.
		recentlyHurtTicks = 60;
		targetEntity = null;
		loveTicks = 0;
		return super.attackEntityFrom(source, damage);
	}
	
	@Override
	public float getBlockPathWeight(int x, int y, int z) {
		// Grass below scores a flat 10; anywhere else scores brightness minus 0.5, so darker spots
		// score lower.
		if(world.getBlockId(x, y - 1, z) == Block.grassBlock.blockId) {
			return 10.0F;
		}
		return world.getLightBrightness(x, y, z) - 0.5F;
	}
	
	@Override
	public void writeCustomNBT(NBTTagCompound nbt) {
		super.writeCustomNBT(nbt);
		nbt.setInteger("InLove", loveTicks);
	}
	
	@Override
	public void readCustomNBT(NBTTagCompound nbt) {
		super.readCustomNBT(nbt);
		loveTicks = nbt.getInteger("InLove");
	}
	
	@Override
	protected Entity findTargetEntity() {
		if(recentlyHurtTicks > 0) {
			return null;
		}
		// The search box is the bounding box grown by 8 on every axis.
		float range = 8.0F;
		if(loveTicks > 0) {
			// Searching by getClass() only finds animals of this exact class.
			List list = world.getEntitiesWithinAABB(getClass(), boundingBox.expand(
				(double)range, (double)range, (double)range));
			for(int i=0; i<list.size(); i++) {
				BreedableAnimal animal = (BreedableAnimal)list.get(i);
				if(animal != this && animal.loveTicks > 0) {
					return animal;
				}
			}
		} else if(getAge() == 0) {
			List list = world.getEntitiesWithinAABB(EntityPlayer.class, boundingBox.expand(
				(double)range, (double)range, (double)range));
			for(int i=0; i<list.size(); i++) {
				EntityPlayer player = (EntityPlayer)list.get(i);
				if(player.getCurrentEquippedItem() != null && isBreedingItem(
					player.getCurrentEquippedItem())) {
					return player;
				}
			}
		} else if(getAge() > 0) {
			List list = world.getEntitiesWithinAABB(getClass(), boundingBox.expand(
				(double)range, (double)range, (double)range));
			for(int i=0; i<list.size(); i++) {
				BreedableAnimal animal = (BreedableAnimal)list.get(i);
				if(animal != this && animal.getAge() < 0) {
					return animal;
				}
			}
		}
		return null;
	}
	
	@Override
	public boolean getCanSpawnHere() {
		int x = MathHelper.floor(posX);
		int y = MathHelper.floor(boundingBox.minY);
		int z = MathHelper.floor(posZ);
		// Spawning needs grass below, block light above 8 and the superclass checks.
		return world.getBlockId(x, y - 1, z) == Block.grassBlock.blockId && 
			   world.getBlockLightValue(x, y, z) > 8 && super.getCanSpawnHere();
	}
	
	@Override
	public int getTalkInterval() { return 120; }
	
	@Override
	protected boolean canDespawn() { return false; }
	
	@Override
	protected int getDeathXpPenalty(EntityPlayer player) {
		// Yields 1 to 3.
		return 1 + world.rand.nextInt(3);
	}
	
	public boolean isBreedingItem(ItemStack stack) {
		return stack.itemId == Item.wheat.itemId;
	}
	
	@Override
	public boolean canInteractWith(EntityPlayer player) {
		ItemStack stack = player.inventory.getCurrentItem();
		if(stack != null && isBreedingItem(stack) && getAge() == 0) {
			// An animal already in love takes no extra item and falls back to the default
			// interaction.
			if(loveTicks > 0) {
				return super.canInteractWith(player);
			}
			// Creative players keep the item; otherwise one is used and the slot is emptied when
			// the stack reaches zero.
			if(!player.abilities.isCreativeMode) {
				stack.stackSize--;
				if(stack.stackSize <= 0) {
					player.inventory.setSlot(player.inventory.currentItem, null);
				}
			}
			// Clearing the target makes the next search look for a partner.
			loveTicks = 600;
			targetEntity = null;
			for(int i=0; i<7; i++) {
				double velocityX = rand.nextGaussian() * 0.02D;
				double velocityY = rand.nextGaussian() * 0.02D;
				double velocityZ = rand.nextGaussian() * 0.02D;
				world.spawnParticle("heart", 
				posX + rand.nextFloat() * baseWidth * 2.0F - baseWidth, 
				posY + 0.5D + rand.nextFloat() * baseHeight, 
				posZ + rand.nextFloat() * baseWidth * 2.0F - baseWidth, velocityX, velocityY, 
				velocityZ);
			}
			return true;
		}
		return super.canInteractWith(player);
	}
	
	public boolean isInLove() { return loveTicks > 0; }
	
	public void resetLove() { loveTicks = 0; }
	
	public boolean canMateWith(BreedableAnimal animal) {
		if(animal == this) {
			return false;
		}
		// Requires the exact same class, so a subclass instance never mates with its parent class.
		if(animal.getClass() != getClass()) {
			return false;
		}
		return isInLove() && animal.isInLove();
	}
}
