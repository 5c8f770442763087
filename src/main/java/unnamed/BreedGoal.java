/*
 * Lets an adult villager pair with a nearby adult villager and spawn a child while the nearest
 * village has room. canUse stores the village and mate; canContinueToUse, hasSpaceInVillage and
 * tick read them, and stop clears them. The love timer set in start counts down in tick, and a
 * child spawns only on the tick it reaches zero while the pair stands close.
 */
package unnamed;

public class BreedGoal extends Goal {
	private EntityVillager mob;
	private EntityVillager mate;
	private World level;
	private int loveTimer = 0;
	Village village;

	public BreedGoal(EntityVillager mob) {
		this.mob = mob;
		this.level = mob.world;
		setMutexBits(3);
	}

	@Override
	public boolean canUse() {
		// Only villagers at growing age 0 qualify, and then only on a 1 in 500 roll; spawnChild
		// moves both parents off 0.
		if (mob.getGrowingAge() != 0) {
			return false;
		}
		else if (mob.getRandom().nextInt(500) != 0) {
			return false;
		}
		else {
			village = level.villageCollection.getNearestVillage(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ), 0);
			if (village == null) {
				return false;
			}
			else if (!hasSpaceInVillage()) {
				return false;
			}
			else {
				Entity found = level.findNearestEntityWithinAABB(EntityVillager.class, mob.boundingBox.expand(8, 3, 8), mob);
				if (found == null) {
					return false;
				}
				else {
					mate = (EntityVillager)found;
					if (mate.getGrowingAge() != 0) {
						return false;
					}
					else {
						return true;
					}
				}
			}
		}
	}

	@Override
	public void start() {
		loveTimer = 300;
		mob.setInLove(true);
	}

	@Override
	public void stop() {
		village = null;
		mate = null;
		mob.setInLove(false);
	}

	@Override
	public boolean canContinueToUse() {
		// Breeding sets growing age to 6000, so this ends the goal right after a child spawns; the
		// timer reaching -1 also stops it.
		return loveTimer >= 0 && hasSpaceInVillage() && mob.getGrowingAge() == 0;
	}

	@Override
	public void tick() {
		loveTimer--;
		mob.getLookHelper().setLookPositionWithEntity(mate, 10, 30);
		if (mob.getDistanceSqToEntity(mate) > 2.25D) {
			mob.getNavigator().tryMoveToEntityLiving(mate, 0.25F);
		}
		else if (loveTimer == 0 && mate.canBreed()) {
			spawnChild();
		}

		if (mob.getRandom().nextInt(35) == 0) {
			level.setEntityState(mob, (byte)12);
		}
	}

	private boolean hasSpaceInVillage() {
		if (!village.isBreedable()) {
			return false;
		}
		else {
			// Villager count is capped at 35% of the door count.
			int limit = (int)((float)village.getDoorCount() * 0.35D);
			return village.getVillagerCount() < limit;
		}
	}

	private void spawnChild() {
		EntityVillager child = mob.createChild(mate);
		mate.setGrowingAge(6000);
		mob.setGrowingAge(6000);
		child.setGrowingAge(-24000);
		child.resetPositionAndRotation(mob.posX, mob.posY, mob.posZ, 0, 0);
		level.spawnEntityInWorld(child);
		level.setEntityState(child, (byte)12);
	}
}
