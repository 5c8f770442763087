/*
 * Stationary entity that puts fire back on its own block every tick and explodes on its first
 * server-side hit. crystalHealth is published through watcher slot 8. crystalAge starts at a
 * random value and is counted up each tick but never read here.
 */
package unnamed;

public class EnderCrystal extends Entity {

	public int crystalAge = 0;
	public int crystalHealth;

	public EnderCrystal(World world) {
		super(world);
		isDirty = true;
		setSize(2.0F, 2.0F);
		// Half the height, which is 1.0 given the 2 by 2 size set on the line above.
		yOffset = height / 2.0F;
		crystalHealth = 5;
		crystalAge = rand.nextInt(100000);
	}
	
	public EnderCrystal(World world, double x, double y, double z) {
		this(world);
		setPosition(x, y, z);
	}
	
	@Override
	protected boolean canTriggerWalking() {
		return false;
	}
	
	@Override
	protected void entityInit() {
		dataWatcher.addObject(8, Integer.valueOf(crystalHealth));
	}
	
	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		crystalAge++;
		// crystalHealth is republished to watcher slot 8 every tick.
		dataWatcher.updateObject(8, crystalHealth);
		int bx = MathHelper.floor(posX);
		int by = MathHelper.floor(posY);
		int bz = MathHelper.floor(posZ);
		
		// The position is floored, so posY 64.7 targets block row 64. Fire is written only when
		// the block differs, which leaves an existing fire block untouched.
		if (world.getBlockId(bx, by, bz) != Block.fireBlock.blockId) {
			world.setBlock(bx, by, bz, Block.fireBlock.blockId);
		}
	}

	@Override
	protected void writeCustomNBT(NBTTagCompound tag) {}

	@Override
	protected void readCustomNBT(NBTTagCompound tag) {}

	@Override
	public float getHalfHeight() {
		return 0.0F;
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}
	
	@Override
	public boolean attackEntityFrom(DamageSource source, int damage) {
		if (isInvulnerable()) {
			return false;
		} else {
			if (!isDead && !world.isRemote) {
				// Any damage on the server zeroes crystalHealth, so one hit always removes the crystal
				// and causes a power 6 explosion. Returns true even when nothing happened.
				crystalHealth = 0;
				
				if (crystalHealth <= 0) {
					setDead();
					if (!world.isRemote) {
						world.createExplosion(null, posX, posY, posZ, 6.0F, true);
					}
				}
			}
			return true;
		}
	}
	
}
