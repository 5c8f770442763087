/*
 * Base living entity that takes no fall damage and moves with its own physics. In water or lava it
 * uses fixed damping; otherwise friction comes from the block underfoot. The method applies no
 * gravity term, so vertical motion only decays.
 */
package unnamed;

public abstract class LivingTravelBase extends EntityLiving {
	
	public LivingTravelBase(World world) {
		super(world);
	}
	
	@Override
	protected void applyFallDamage(float fallDistance) {}
	
	@Override
	protected void updateFallState(double y, boolean onGround) {}
	
	@Override
	public void moveEntityWithHeading(float strafe, float forward) {
		float friction;
		if (isInWater()) {
			moveFlying(strafe, forward, 0.02F);
			moveEntity(motionX, motionY, motionZ);
			motionX *= 0.800000011920929D;
			motionY *= 0.800000011920929D;
			motionZ *= 0.800000011920929D;
		}
		else if (isInLava()) {
			moveFlying(strafe, forward, 0.02F);
			moveEntity(motionX, motionY, motionZ);
			motionX *= 0.5D;
			motionY *= 0.5D;
			motionZ *= 0.5D;
		}
		else {
			friction = 0.91F;
			int blockId;
			if (onGround) {
				friction = 0.54600006F;
				// Reads the block just below the feet; a positive id replaces the default friction
				// with that block's slipperiness times 0.91.
				blockId = world.getBlockId(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY) - 1, MathHelper.floor(posZ));
				if (blockId > 0) {
					friction = Block.blocksList[blockId].slipperiness * 0.91F;
				}
			}
			// Ground acceleration scales inversely with friction cubed: at the default 0.546,
			// friction cubed is about 0.16277, so the force is about 0.1; in the air it is 0.02.
			moveFlying(strafe, forward, onGround ? 0.1F * (0.16277136F / (friction * friction * friction)) : 0.02F);
			float drag = 0.91F;
			if (onGround) {
				drag = 0.54600006F;
				blockId = world.getBlockId(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY) - 1, MathHelper.floor(posZ));
				if (blockId > 0) {
					drag = Block.blocksList[blockId].slipperiness * 0.91F;
				}
			}
			moveEntity(motionX, motionY, motionZ);
			motionX *= (double)drag;
			motionY *= (double)drag;
			motionZ *= (double)drag;
		}
		// Update limb swing from horizontal movement.
		prevLimbSwingAmount = limbSwingAmount;
		double dx = this.posX - this.prevPosX;
		double dz = this.posZ - this.prevPosZ;
		// Horizontal step times 4, capped at 1, then eased 40% toward; a 0.1-block step targets
		// 0.4.
		friction = MathHelper.sqrt(dx * dx + dz * dz) * 4.0F;
		if (friction > 1.0F) {
			friction = 1.0F;
		}
		limbSwingAmount += (friction - limbSwingAmount) * 0.4F;
		limbSwing += limbSwingAmount;
	}
	
	@Override
	public boolean isSteerable() {
		return false;
	}
}
