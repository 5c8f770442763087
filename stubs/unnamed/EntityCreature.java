package unnamed;

/** Stand-in for the host game's EntityCreature. */
public abstract class EntityCreature extends EntityLiving {
    public final GoalSelector tasks = new GoalSelector();
    public final GoalSelector targetTasks = new GoalSelector();
    /** Entity chased by the plain (non-goal) AI; see findTargetEntity and attackEntity. */
    public Entity targetEntity;
    /** While above zero no target is searched. */
    public int recentlyHurtTicks;
    private BlockPos homePosition = new BlockPos(0, 0, 0);
    private float maxHomeDistance = -1.0F;

    public EntityCreature(World world) { super(world); }

    /** The living tick's action step: runs the AI on the server. */
    @Override
    protected void onDeath() {
        super.onDeath();
        if (!world.isRemote) updateAITasks();
    }

    /** Goal AI when isAIEnabled, else the plain target-and-attack AI; then navigation and looking. */
    protected void updateAITasks() {
        if (recentlyHurtTicks > 0) recentlyHurtTicks--;
        if (isAIEnabled()) {
            getEntitySenses().clearCache();
            targetTasks.onUpdateTasks();
            tasks.onUpdateTasks();
        } else {
            if (targetEntity != null && !targetEntity.isEntityAlive()) targetEntity = null;
            if (targetEntity == null) targetEntity = findTargetEntity();
            if (targetEntity != null) {
                if (getNavigator().isDone()) getNavigator().tryMoveToEntityLiving(targetEntity, moveSpeed * 0.25F);
                attackEntity(targetEntity, getDistanceToEntity(targetEntity));
            }
        }
        getNavigator().onUpdateNavigation();
        getLookHelper().onUpdateLook();
    }

    protected Entity findTargetEntity() { return null; }
    protected void attackEntity(Entity target, float distance) {}

    /** Higher is a better place to go to. */
    public float getBlockPathWeight(int x, int y, int z) { return 0.0F; }

    public void setHomeArea(int x, int y, int z, int maxDistance) {
        homePosition = new BlockPos(x, y, z);
        maxHomeDistance = maxDistance;
    }
    /** The home last set, the world's origin until one is. */
    public BlockPos getHomePosition() {
        return homePosition;
    }
    public float getMaxHomeDistance() { return maxHomeDistance; }
    public boolean hasHome() { return maxHomeDistance >= 0.0F; }
    public void detachHome() { maxHomeDistance = -1.0F; }

    @Override
    public boolean isWithinHomeDistance(int x, int y, int z) {
        return !hasHome() || homePosition.getDistanceSquared(x, y, z) < maxHomeDistance * maxHomeDistance;
    }
}
