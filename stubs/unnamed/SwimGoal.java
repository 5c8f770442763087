package unnamed;

/** Stand-in for the host game's SwimGoal: jumps while in water or lava, so the mob floats. */
public class SwimGoal extends Goal {
    private final EntityLiving mob;

    public SwimGoal(EntityLiving mob) {
        this.mob = mob;
        setMutexBits(4);
    }

    @Override
    public boolean canUse() { return mob.isInWater() || mob.isInLava(); }

    @Override
    public void tick() {
        if (mob.getRandom().nextFloat() < 0.8F) mob.jumping = true;
    }
}
