/*
 * Makes a creature that is not riding walk at its given speed to a position from
 * RandomPositionGenerator aimed at its home position. canUse stores the point, start sends the
 * navigator there, and the goal lasts until the navigator finishes.
 */
package unnamed;

public class WanderGoal extends Goal {
	private EntityCreature mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private float speed;

	public WanderGoal(EntityCreature mob, float speed) {
		this.mob = mob;
		this.speed = speed;
		setMutexBits(1);
	}

	@Override
	public boolean canUse() {
		if (mob.isRiding()) {
			return false;
		}

		BlockPos homePos = mob.getHomePosition();
		Vec3 target = RandomPositionGenerator.findRandomTargetTowards(mob, 16, 7, mob.world.getWorldVec3Pool().getVecFromPool(homePos.x, homePos.y, homePos.z));
		if (target == null) {
			return false;
		}
		targetX = target.xCoord;
		targetY = target.yCoord;
		targetZ = target.zCoord;

		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigator().isDone();
	}

	@Override
	public void start() {
		mob.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, speed);
	}
}
