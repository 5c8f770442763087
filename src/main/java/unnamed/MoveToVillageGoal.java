/*
 * Sends a creature toward the inside of the nearest village door at night or in rain, in worlds
 * with a sky. canUse chooses the door and start paths to it. The goal runs until the navigator is
 * done, and stop remembers the door so the next canUse skips it while the mob still stands near
 * it.
 */
package unnamed;

public class MoveToVillageGoal extends Goal {
	private EntityCreature mob;
	private VillageDoor targetPos;
	private int lastZ = -1;
	private int lastX = -1;

	public MoveToVillageGoal(EntityCreature mob) {
		this.mob = mob;
		setMutexBits(1);
	}

	@Override
	public boolean canUse() {
		if ((mob.world.isDaytime() && !mob.world.isRaining()) || mob.world.provider.hasNoSky) {
			return false;
		}
		else if (mob.getRandom().nextInt(50) != 0) {
			return false;
		}
		else if (lastX != -1 && mob.getDistanceSq((double)lastX, mob.posY, (double)lastZ) < 4.0D) {
			return false;
		}
		else {
			Village village = mob.world.villageCollection.getNearestVillage(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ), 14);
			if (village == null) {
				return false;
			}
			else {
				targetPos = village.getNearestDoor(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ));
				return targetPos != null;
			}
		}
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigator().isDone();
	}

	@Override
	public void start() {
		// Forgets the previous door while heading to a new one.
		lastX = -1;
		// Far targets are approached through a random intermediate position.
		if (mob.getDistanceSq((double)targetPos.getInsideX(), (double)targetPos.y, (double)targetPos.getInsideZ()) > 256.0D) {
			// Beyond 16 blocks (256 squared); if no intermediate position is found, the navigator
			// gets no new path.
			Vec3 pos = RandomPositionGenerator.findRandomTargetTowards(mob, 14, 3, mob.world.getWorldVec3Pool().getVecFromPool((double)targetPos.getInsideX() + 0.5D, (double)targetPos.getY(), (double)targetPos.getInsideZ() + 0.5D));
			if (pos != null) {
				mob.getNavigator().tryMoveToXYZ(pos.xCoord, pos.yCoord, pos.zCoord, 0.3F);
			}
		}
		else {
			// Adding 0.5 aims at the center of the inside block.
			mob.getNavigator().tryMoveToXYZ((double)targetPos.getInsideX() + 0.5D, (double)targetPos.getY(), (double)targetPos.getInsideZ() + 0.5D, 0.3F);
		}
	}

	@Override
	public void stop() {
		lastX = targetPos.getInsideX();
		lastZ = targetPos.getInsideZ();
		targetPos = null;
	}
}
