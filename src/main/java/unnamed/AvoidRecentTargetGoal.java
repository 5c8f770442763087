/*
 * Steers a creature to the nearest village door it has not reached recently, optionally only at
 * night. canUse picks the door and builds a path, which start hands to the navigator.
 * canContinueToUse ends the walk when the navigator finishes or the mob comes within range of the
 * door. stop then records the door as recent if it was reached, so findTarget passes over it until
 * pruning drops it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvoidRecentTargetGoal extends Goal {
	private EntityCreature mob;
	private float speed;
	private Path path;
	private VillageDoor target;
	private boolean requireNight;
	/**
	 * Doors reached on earlier runs, oldest first; isRecent matches them by coordinates, not by
	 * identity.
	 */
	private List recentTargets = new ArrayList();

	public AvoidRecentTargetGoal(EntityCreature mob, float speed, boolean requireNight) {
		this.mob = mob;
		this.speed = speed;
		this.requireNight = requireNight;
		setMutexBits(1);
	}

	@Override
	public boolean canUse() {
		// Removes only the oldest entry, and only once more than 15 doors are stored; one removal
		// per call.
		pruneRecent();

		if (requireNight && mob.world.isDaytime()) {
			return false;
		}

		Village village = mob.world.villageCollection.getNearestVillage(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ), 0);
		if (village == null) {
			return false;
		}

		target = findTarget(village);
		if (target == null) {
			return false;
		}

		// Path with sun avoidance temporarily disabled, then restore the previous setting.
		boolean avoidsSun = mob.getNavigator().getAvoidsSun();
		mob.getNavigator().setAvoidsSun(false);
		path = mob.getNavigator().getPathToXYZ(target.x, target.y, target.z);
		mob.getNavigator().setAvoidsSun(avoidsSun);

		if (path != null) {
			return true;
		}
		else {
			// With no direct path to the door, fall back to a position from
			// RandomPositionGenerator aimed at the door, pathed with the same sun-avoidance
			// toggle.
			Vec3 pos = RandomPositionGenerator.findRandomTargetTowards(mob, 10, 7, mob.world.getWorldVec3Pool().getVecFromPool(target.x, target.y, target.z));
			if (pos == null) {
				return false;
			}
			else {
				mob.getNavigator().setAvoidsSun(false);
				path = mob.getNavigator().getPathToXYZ(pos.xCoord, pos.yCoord, pos.zCoord);
				mob.getNavigator().setAvoidsSun(avoidsSun);
				return path != null;
			}
		}
	}

	@Override
	public boolean canContinueToUse() {
		if (mob.getNavigator().isDone()) {
			return false;
		}

		// Keep walking while farther than width plus 4 blocks; for width 0.6 the cutoff is 4.6
		// blocks, compared as 21.16 squared.
		float range = mob.width + 4.0F;
		return mob.getDistanceSq((double)target.x, (double)target.y, (double)target.z) > range * range;
	}

	@Override
	public void start() {
		mob.getNavigator().setPath(path, speed);
	}

	@Override
	public void stop() {
		// The door counts as visited if the path finished or the mob ended within 4 blocks (16
		// squared).
		if (mob.getNavigator().isDone() || mob.getDistanceSq((double)target.x, (double)target.y, (double)target.z) < 16.0D) {
			recentTargets.add(target);
		}
	}

	private VillageDoor findTarget(Village village) {
		VillageDoor best = null;
		int bestDistSq = Integer.MAX_VALUE;

		Iterator i = village.getDoors().iterator();
		while (i.hasNext()) {
			VillageDoor door = (VillageDoor)i.next();
			int dist = door.distanceSq(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ));
			// Strict < keeps the first of equally near doors; the result is null when every door
			// is recent or the village has none.
			if (dist < bestDistSq && !isRecent(door)) {
				best = door;
				bestDistSq = dist;
			}
		}

		return best;
	}

	private boolean isRecent(VillageDoor door) {
		Iterator i = recentTargets.iterator();
		while (i.hasNext()) {
			VillageDoor recent = (VillageDoor)i.next();
			if (door.x == recent.x && door.y == recent.y && door.z == recent.z) {
				// Recently visited this door.
				return true;
			}
		}

		return false;
	}

	private void pruneRecent() {
		if (recentTargets.size() > 15) {
			recentTargets.remove(0);
		}
	}
}
