package unnamed;

/** Stand-in for the host game's LookIdleGoal: now and then looks in a random direction for a second or two. */
public class LookIdleGoal extends Goal {
    private final EntityLiving mob;
    private double lookX, lookZ;
    private int idleTime;

    public LookIdleGoal(EntityLiving mob) {
        this.mob = mob;
        setMutexBits(3);
    }

    @Override
    public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }

    @Override
    public boolean canContinueToUse() { return idleTime >= 0; }

    @Override
    public void start() {
        double angle = Math.PI * 2.0D * mob.getRandom().nextDouble();
        lookX = Math.cos(angle);
        lookZ = Math.sin(angle);
        idleTime = 20 + mob.getRandom().nextInt(20);
    }

    @Override
    public void tick() {
        idleTime--;
        mob.getLookHelper().setLookPosition(mob.posX + lookX, mob.posY + mob.getEyeHeight(), mob.posZ + lookZ, 10.0F, mob.getVerticalFaceSpeed());
    }
}
