/*
 * A chicken built on the breedable animal. Its constructor queues eight AI goals (swim, panic,
 * mate, tempt with seeds, follow parent, wander, look at player, look idle). Each tick in
 * updateLiving drives its wing animation fields and lays eggs on a timer. It breeds with any seed
 * item and drops feathers and one piece of meat.
 */
package unnamed;

public class Chicken extends BreedableAnimal {
	public boolean flying = false;
	public float wingRotation = 0.0f;
	public float wingFlap = 0.0f;
	public float prevWingFlap;
	public float prevWingRotation;
	public float wingSpeed = 1.0f;
	public int eggTimer;
	
	public Chicken(World world) {
		super(world);
		texture = "/mob/chicken.png";
		setSize(0.3F, 0.7F);
		// The egg timer is drawn from 6000 to 11999 ticks.
		eggTimer = rand.nextInt(6000) + 6000;
		float speed = 0.25F;
		tasks.addTask(0, new SwimGoal(this));
		tasks.addTask(1, new PanicGoal(this, 0.38F));
		tasks.addTask(2, new MateGoal(this, speed));
		tasks.addTask(3, new TemptGoal(this, 0.25F, Item.seeds.itemId, false));
		tasks.addTask(4, new FollowParentGoal(this, 0.28F));
		tasks.addTask(5, new WanderGoal(this, speed));
		tasks.addTask(6, new LookAtEntityGoal(this, EntityPlayer.class, 6.0F));
		tasks.addTask(7, new LookIdleGoal(this));
	}
	
	@Override
	public boolean isAIEnabled() {
		return true;
	}
	
	@Override
	public int getMaxHealth() {
		return 4;
	}
	
	@Override
	public void updateLiving() {
		super.updateLiving();
		prevWingRotation = wingRotation;
		prevWingFlap = wingFlap;
		// The flap value rises by 1.2 per tick in the air and falls by 0.3 on the ground, clamped
		// to the range 0 to 1.
		wingFlap = (float)(wingFlap + (onGround ? -1 : 4) * 0.3);
		if(wingFlap < 0.0F) {
			wingFlap = 0.0F;
		}
		if(wingFlap > 1.0F) {
			wingFlap = 1.0F;
		}
		// In the air the wing speed is raised back to 1, then decays by a factor of 0.9 each tick.
		if(!onGround && wingSpeed < 1.0F) {
			wingSpeed = 1.0F;
		}
		wingSpeed = (float)(wingSpeed * 0.9);
		// Falling speed is cut to 60% each tick, which is why fall damage is ignored.
		if(!onGround && motionY < 0.0) {
			motionY *= 0.6;
		}
		wingRotation += wingSpeed * 2.0F;
		// adults lay an egg whenever the timer runs out
		if(!isChild() && !world.isRemote && --eggTimer <= 0) {
			// The pitch is 1.0 plus a random offset between -0.2 and 0.2.
			playSound("mob.chicken.plop", 1.0F, (rand.nextFloat() - 
			rand.nextFloat())*0.2F + 1.0F);
			dropItem(Item.egg.itemId, 1);
			eggTimer = rand.nextInt(6000) + 6000;
		}
	}
	
	@Override
	protected void applyFallDamage(float distance) { }
	
	@Override
	protected String getLivingSound() {
		return "mob.chicken.say";
	}
	
	@Override
	protected String getHurtSound() {
		return "mob.chicken.hurt";
	}
	
	@Override
	protected String getDeathSound() {
		return "mob.chicken.hurt";
	}
	
	@Override
	protected void playStepSound(int x, int y, int z, int blockId) {
		playSound("mob.chicken.step", 0.15F, 1.0F);
	}
	
	@Override
	protected int getDropItemId() {
		return Item.feather.itemId;
	}
	
	@Override
	protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
		// Drops 0 to 2 feathers plus 0 to lootingLevel extra; with looting 2 that is 0 to 4
		// feathers.
		int count = rand.nextInt(3) + rand.nextInt(1 + lootingLevel);
		for(int i = 0; i < count; ++i) {
			dropItem(Item.feather.itemId, 1);
		}
        // Exactly one meat item drops, cooked if the chicken is burning.
        if (isBurning())
        {
            this.dropItem(Item.cookedChicken.itemId, 1);
        }
        else
        {
            this.dropItem(Item.rawChicken.itemId, 1);
        }
	}
	
	@Override
	public boolean isBreedingItem(ItemStack stack) {
		// Accepts any SeedItem instead of wheat, and returns false for null.
		return stack != null && stack.getItem() instanceof SeedItem;
	}
	
	@Override
	public AgeableEntity createChild(AgeableEntity mate) { return new Chicken(world); }
}
