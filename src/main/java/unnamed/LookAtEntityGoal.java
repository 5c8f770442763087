/*
 * Makes a mob turn its head toward a nearby entity of a given class for a short random time.
 * canUse rolls the probability and finds the target, and start sets the look time. tick aims at
 * the target's eyes and counts down. canContinueToUse ends the goal on the target's death, on
 * distance or on timeout.
 */
package unnamed;

public class LookAtEntityGoal extends Goal {
	private EntityLiving mob;
	protected Entity target;
	private float range;
	private int lookTime;
	private float probability;
	private Class targetClass;

	public LookAtEntityGoal(EntityLiving mob, Class targetClass, float range) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.range = range;
		this.probability = 0.02F;
		setMutexBits(2);
	}

	public LookAtEntityGoal(EntityLiving mob, Class targetClass, float range, float probability) {
		this.mob = mob;
		this.targetClass = targetClass;
		this.range = range;
		this.probability = probability;
		setMutexBits(2);
	}

	@Override
	public boolean canUse() {
		// The default probability of 0.02 passes about once every 50 checks.
		if (mob.getRandom().nextFloat() >= probability) {
			return false;
		}

		if (targetClass == EntityPlayer.class) {
			target = mob.world.getClosestPlayerToEntity(mob, range);
		}
		else {
			// Non-player targets are searched in a box reaching range blocks horizontally and 3
			// blocks vertically.
			target = mob.world.findNearestEntityWithinAABB(targetClass, mob.boundingBox.expand((double)range, 3.0D, (double)range), mob);
		}

		return target != null;
	}

	@Override
	public boolean canContinueToUse() {
		if (!target.isEntityAlive()) {
			return false;
		}
		else if (mob.getDistanceSqToEntity(target) > (double)(range * range)) {
			return false;
		}
		else {
			return lookTime > 0;
		}
	}

	@Override
	public void start() {
		// Looks for 40 to 79 ticks.
		lookTime = 40 + mob.getRandom().nextInt(40);
	}

	@Override
	public void stop() {
		target = null;
	}

	@Override
	public void tick() {
		mob.getLookHelper().setLookPosition(target.posX, target.posY + (double)target.getEyeHeight(), target.posZ, 10, mob.getVerticalFaceSpeed());
		lookTime--;
	}
}
