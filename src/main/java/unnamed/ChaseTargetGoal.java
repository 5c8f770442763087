/*
 * Chases the mob's current attack target and hits it in melee. canUse accepts the target only if
 * it passes the optional class filter and a path exists, and start follows that path. tick
 * re-paths every few ticks and attacks when in reach, with a 20-tick cooldown. stop clears the
 * target and the path.
 */
package unnamed;

public class ChaseTargetGoal extends Goal {
	World level;
	EntityLiving mob;
	EntityLiving target;
	int attackCooldown = 0;
	float speed;
	boolean chaseUnseen;
	Path path;
	Class targetClass;

	private int pathDelay;

	public ChaseTargetGoal(EntityLiving mob, Class targetClass, float speed, boolean chaseUnseen) {
		this(mob, speed, chaseUnseen);
		this.targetClass = targetClass;
	}

	public ChaseTargetGoal(EntityLiving mob, float speed, boolean chaseUnseen) {
		this.mob = mob;
		level = mob.world;
		this.speed = speed;
		this.chaseUnseen = chaseUnseen;
		setMutexBits(3);
	}

	@Override
	public boolean canUse() {
		EntityLiving candidate = mob.getAttackTarget();
		if (candidate == null) {
			return false;
		}
		else if (targetClass != null && !targetClass.isAssignableFrom(candidate.getClass())) {
			return false;
		}
		else {
			target = candidate;
			path = mob.getNavigator().getPathToEntity(target);
			return path != null;
		}
	}

	@Override
	public boolean canContinueToUse() {
		if (mob.getAttackTarget() == null) {
			return false;
		}
		else if (!target.isEntityAlive()) {
			return false;
		}
		else if (!chaseUnseen) {
			// Without chaseUnseen the chase ends when the current path runs out; with it, only the
			// target leaving the home area ends it.
			return !mob.getNavigator().isDone();
		}
		else if (!mob.isWithinHomeDistance(MathHelper.floor(target.posX), MathHelper.floor(target.posY), MathHelper.floor(target.posZ))) {
			return false;
		}
		else {
			return true;
		}
	}

	@Override
	public void start() {
		mob.getNavigator().setPath(path, speed);
		// Zero makes the first tick re-path at once.
		pathDelay = 0;
	}

	@Override
	public void stop() {
		target = null;
		mob.getNavigator().clearPath();
	}

	@Override
	public void tick() {
		mob.getLookHelper().setLookPositionWithEntity(target, 30, 30);

		if (chaseUnseen || mob.getEntitySenses().canSee(target)) {
			pathDelay--;

			if (pathDelay <= 0) {
				// Re-path every 4 to 10 ticks, since nextInt(7) yields 0 to 6.
				pathDelay = 4 + mob.getRandom().nextInt(7);
				mob.getNavigator().tryMoveToEntityLiving(target, speed);
			}
		}

		attackCooldown = Math.max(attackCooldown - 1, 0);
		// Squared reach is twice the width, squared: width 0.6 gives 1.2 blocks, or 1.44, measured
		// to the target's feet.
		double reach = (double)(mob.width * 2.0F * mob.width * 2.0F);
		if (mob.getDistanceSq(target.posX, target.boundingBox.minY, target.posZ) > reach) {
			return;
		}
		else if (attackCooldown > 0) {
			return;
		}
		else {
			attackCooldown = 20;
			if (mob.getHeldItem() != null) {
				mob.swingItem();
			}
			mob.attackEntityAsMob(target);
		}
	}
}
