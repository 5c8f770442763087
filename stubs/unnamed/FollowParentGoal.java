package unnamed;

import java.util.List;

/** Stand-in for the host game's FollowParentGoal: a child walks after the nearest adult of its kind. */
public class FollowParentGoal extends Goal {
    private final AgeableEntity child;
    private final float speed;
    private AgeableEntity parent;
    private int delay;

    public FollowParentGoal(AgeableEntity child, float speed) {
        this.child = child;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        if (child.getAge() >= 0) return false;
        List list = child.world.getEntitiesWithinAABB(child.getClass(), child.boundingBox.expand(8.0D, 4.0D, 8.0D));
        AgeableEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (Object o : list) {
            AgeableEntity a = (AgeableEntity) o;
            double d = child.getDistanceSqToEntity(a);
            if (a.getAge() >= 0 && d < bestDist) { best = a; bestDist = d; }
        }
        if (best == null || bestDist < 9.0D) return false;
        parent = best;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (!parent.isEntityAlive() || child.getAge() >= 0) return false;
        double d = child.getDistanceSqToEntity(parent);
        return d >= 9.0D && d <= 256.0D;
    }

    @Override
    public void start() { delay = 0; }

    @Override
    public void stop() { parent = null; }

    @Override
    public void tick() {
        if (--delay <= 0) {
            delay = 10;
            child.getNavigator().tryMoveToEntityLiving(parent, speed);
        }
    }
}
