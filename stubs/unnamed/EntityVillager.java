package unnamed;

/** Stand-in for the host game's EntityVillager. */
public class EntityVillager extends EntityCreature {
    /** Below zero a child, above zero a parent on breeding cooldown. */
    private int growingAge;
    private boolean inLove;
    /** Its trades: a plain list of offers, kept by the first commit's merchant type with the customer. */
    public final TileEntitySign merchant = new TileEntitySign();

    public EntityVillager(World world) {
        super(world);
        texture = "/mob/villager/villager.png";
        setSize(0.6F, 1.8F);
        tasks.addTask(0, new SwimGoal(this));
        tasks.addTask(1, new LookAtTradingPlayerGoal(this));
        tasks.addTask(2, new MoveToVillageGoal(this));
        tasks.addTask(3, new AvoidRecentTargetGoal(this, 0.3F, true));
        tasks.addTask(4, new BreedGoal(this));
        tasks.addTask(5, new WanderGoal(this, 0.3F));
        tasks.addTask(6, new LookAtEntityGoal(this, EntityPlayer.class, 8.0F));
        tasks.addTask(7, new LookIdleGoal(this));
        merchant.getRecipes(null).add(new MerchantRecipe(new ItemStack(Item.wheat), new ItemStack(Item.emerald)));
    }

    /** A right-click on an adult with no other customer opens the trading screen. */
    @Override
    public boolean canInteractWith(EntityPlayer player) {
        if (!isEntityAlive() || isChild() || hasCustomer()) return false;
        setCustomer(player);
        player.displayGUIMerchant(merchant, getEntityName());
        return true;
    }

    @Override
    public boolean isAIEnabled() { return true; }

    public int getGrowingAge() { return growingAge; }
    public void setGrowingAge(int age) { growingAge = age; }
    @Override
    public boolean isChild() { return growingAge < 0; }

    public boolean isInLove() { return inLove; }
    public void setInLove(boolean inLove) { this.inLove = inLove; }
    public boolean canBreed() { return growingAge == 0; }
    public EntityVillager createChild(EntityVillager mate) { return new EntityVillager(world); }

    public EntityPlayer getCustomer() { return merchant.getCustomer(); }
    public void setCustomer(EntityPlayer customer) { merchant.setCustomer(customer); }
    public boolean hasCustomer() { return getCustomer() != null; }

    /** Every 70 to 119 ticks the villager's position is queued with the village collection, which scans around it for doors. */
    @Override
    protected void updateAITasks() {
        if (--villageCheckTicks <= 0) {
            villageCheckTicks = 70 + rand.nextInt(50);
            world.villageCollection.addPositionToScan(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
        }
        super.updateAITasks();
    }
    private int villageCheckTicks;

    @Override
    public void updateLiving() {
        super.updateLiving();
        if (!world.isRemote && growingAge != 0) growingAge += growingAge < 0 ? 1 : -1;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag) { tag.setInteger("Age", growingAge); }
    @Override
    public void readCustomNBT(NBTTagCompound tag) { growingAge = tag.getInteger("Age"); }
}
