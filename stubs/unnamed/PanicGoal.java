package unnamed;

/** Stand-in for the host game's PanicGoal: runs to a random nearby spot after being hurt or while burning. */
public class PanicGoal extends Goal {
    private final EntityCreature mob;
    private final float speed;

    public PanicGoal(EntityCreature mob, float speed) {
        this.mob = mob;
        this.speed = speed;
        setMutexBits(1);
    }

    @Override
    public boolean canUse() {
        if (mob.hurtTime <= 0 && !mob.isBurning()) return false;
        Vec3 target = RandomPositionGenerator.findRandomTarget(mob, 5, 4);
        return target != null && mob.getNavigator().tryMoveToXYZ(target.xCoord, target.yCoord, target.zCoord, speed);
    }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigator().isDone(); }
}
