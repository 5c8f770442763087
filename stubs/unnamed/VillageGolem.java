package unnamed;

/** Stand-in for the host game's VillageGolem. */
public class VillageGolem extends EntityCreature {
    private boolean persistent = true;

    public VillageGolem(World world) {
        super(world);
        texture = "/mob/villager_golem.png";
        setSize(1.4F, 2.9F);
        tasks.addTask(1, new ChaseTargetGoal(this, 0.25F, true));
        tasks.addTask(2, new WanderGoal(this, 0.16F));
        tasks.addTask(3, new LookAtEntityGoal(this, EntityPlayer.class, 6.0F));
        tasks.addTask(4, new LookIdleGoal(this));
    }

    @Override
    public boolean isAIEnabled() { return true; }

    @Override
    public int getMaxHealth() { return 100; }

    /** Fresh golem state before spawning: full health, no target. */
    public void initialize() { targetEntity = null; }

    public void setPersistent(boolean persistent) { this.persistent = persistent; }

    @Override
    protected boolean canDespawn() { return !persistent; }

    /** Keeps the golem within radius of the village centre. */
    public void onInitialSpawn(int x, int y, int z, int radius) { setHomeArea(x, y, z, radius); }

    @Override
    public void writeCustomNBT(NBTTagCompound tag) { tag.setBoolean("PlayerCreated", persistent); }
    @Override
    public void readCustomNBT(NBTTagCompound tag) { persistent = tag.getBoolean("PlayerCreated"); }
}
