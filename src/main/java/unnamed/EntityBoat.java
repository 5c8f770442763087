/*
 * A boat entity that floats on water, is pushed by its rider, and is destroyed by damage or by
 * crashing, dropping items. Damage, hit timer and a forward-direction sign live in data-watcher
 * slots 19, 17 and 18, and every accessor at the bottom must use the same ids. Each tick, onUpdate
 * first measures how much of the hull sits in water and spawns splash particles. It then either
 * runs the client smoothing branch, using the target set by moveToWithRotation, or runs the full
 * physics branch. setVelocity keeps a copy of the velocity that moveToWithRotation later restores.
 */
package unnamed;

import java.util.List;

public class EntityBoat
        extends Entity {
    /**
     * When true, the client glides toward the target from moveToWithRotation over several ticks;
     * when false, it only accepts target jumps longer than one block.
     */
    private boolean smoothing = true;

    /**
     * Scales the rider's motion into boat motion; onUpdate keeps it between 0.07 and 0.35.
     */
    private double speedFactor;

    /**
     * Ticks left to reach the lerp target; each client tick covers 1/lerpSteps of the remaining
     * gap.
     */
    private int lerpSteps;

    private double lerpX;

    private double lerpY;

    private double lerpZ;

    private double lerpYaw;

    private double lerpPitch;

    /**
     * Velocity last given to setVelocity, restored whenever a new lerp target arrives.
     */
    private double prevMotionX;

    private double prevMotionY;

    private double prevMotionZ;

    public EntityBoat(World world) {
        super(world);
        this.speedFactor = 0.07D;
        this.isDirty = true;
        setSize(1.5F, 0.6F);
        // yOffset is half the height set just above, and the positional constructor adds it to the
        // spawn y.
        this.yOffset = height / 2.0F;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
        // Slot 18 starts at 1 so that attacks and hurt animations can flip its sign; slots 17 and
        // 19 start at zero.
        this.dataWatcher.addObject(17, new Integer(0));
        this.dataWatcher.addObject(18, new Integer(1));
        this.dataWatcher.addObject(19, new Integer(0));
    }

    @Override
    public AxisAlignedBB getCollisionBoxWith(Entity entity) {
        return entity.boundingBox;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox() {
        return this.boundingBox;
    }

    @Override
    public boolean isInteractable() {
        return true;
    }

    public EntityBoat(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y + this.yOffset, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.prevPosX = x;
        this.prevPosY = y;
        // The previous position keeps the y passed in, without yOffset.
        this.prevPosZ = z;
    }

    @Override
    public double getMountedYOffset() {
        // height times zero is zero, so the rider always sits about 0.3 below the boat's position.
        return this.height * 0.0D - 0.30000001192092896D;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        if (isInvulnerable())
            return false;
        // Only the server changes state, yet clients also get true. Damage grows by amount*10 and
        // drops 1 per tick, so a hit of 2 adds 20 and breaking needs more than 40.
        if (!this.world.isRemote && !this.isDead) {
            setForwardDirection(-getForwardDirection());
            setTimeSinceHit(10);
            setDamageTaken(getDamageTaken() + amount * 10);
            setBeenAttacked();
            boolean creative = (source.getSource() instanceof EntityPlayer && ((EntityPlayer) source.getSource()).abilities.isCreativeMode);
            // A creative-mode attacker destroys the boat at once, with no item drop.
            if (creative || getDamageTaken() > 40) {
                // The rider's mountEntity is called with this boat before the boat is marked dead.
                if (this.riddenByEntity != null)
                    this.riddenByEntity.mountEntity(this);
                if (!creative)
                    dropItemWithOffset(Item.boat.itemId, 1, 0.0F);
                setDead();
            }
            return true;
        }
        return true;
    }

    @Override
    public void performHurtAnimation() {
        setForwardDirection(-getForwardDirection());
        setTimeSinceHit(10);
        setDamageTaken(getDamageTaken() * 11);
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    @Override
    public void moveToWithRotation(double x, double y, double z, float yaw, float pitch, int steps) {
        // With smoothing on, five extra ticks are added to the requested steps. With it off, a
        // move of 0.6 in x and 0.6 in z gives a squared distance of 0.72, and the update is
        // ignored, leaving target and motion unchanged.
        if (this.smoothing) {
            this.lerpSteps = steps + 5;
        } else {
            double dx = x - this.posX;
            double dy = y - this.posY;
            double dz = z - this.posZ;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (distanceSq > 1.0D) {
                this.lerpSteps = 3;
            } else {
                return;
            }
        }
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        // Restoring the stored velocity lets the client extrapolate from the last server velocity
        // once the lerp ends.
        this.motionX = this.prevMotionX;
        this.motionY = this.prevMotionY;
        this.motionZ = this.prevMotionZ;
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        this
                .motionX = this.prevMotionX = x;
        this.motionY = this.prevMotionY = y;
        this.motionZ = this.prevMotionZ = z;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Both synced counters tick down by one toward zero.
        if (getTimeSinceHit() > 0)
            setTimeSinceHit(getTimeSinceHit() - 1);
        if (getDamageTaken() > 0)
            setDamageTaken(getDamageTaken() - 1);
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        byte slices = 5;
        double submerged = 0.0D;
        // Fraction of the hull's height slices that are in water
        for (int slice = 0; slice < slices; slice++) {
            // Each slice is a fifth of the hull height, shifted down 0.125. Each wet slice adds
            // 0.2, so submerged runs 0, 0.2, … 1.0.
            double sliceMinY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (slice + 0) / slices - 0.125D;
            double sliceMaxY = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (slice + 1) / slices - 0.125D;
            AxisAlignedBB sliceBox = AxisAlignedBB.getAABBPool().getAABB(this.boundingBox.minX, sliceMinY, this.boundingBox.minZ, this.boundingBox.maxX, sliceMaxY, this.boundingBox.maxZ);
            if (this.world.isMaterialInBB(sliceBox, Material.water))
                submerged += 1.0D / slices;
        }
        // Measured before this tick's changes, this speed drives the splash count, the speedFactor
        // ramp and the crash check.
        double horizontalSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        if (horizontalSpeed > 0.26249999999999996D) {
            double yawCos = Math.cos(this.rotationYaw * Math.PI / 180.0D);
            double yawSin = Math.sin(this.rotationYaw * Math.PI / 180.0D);
            // The particle count is the ceiling of 1+speed*60; at speed 0.3 that is 19 splashes.
            for (int particle = 0; particle < 1.0D + horizontalSpeed * 60.0D; particle++) {
                double along = (this.rand.nextFloat() * 2.0F - 1.0F);
                double side = (this.rand.nextInt(2) * 2 - 1) * 0.7D;
                if (this.rand.nextBoolean()) {
                    double particleX = this.posX - yawCos * along * 0.8D + yawSin * side;
                    double particleZ = this.posZ - yawSin * along * 0.8D - yawCos * side;
                    this.world.spawnParticle("splash", particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
                } else {
                    double particleX = this.posX + yawCos + yawSin * along * 0.7D;
                    double particleZ = this.posZ + yawSin - yawCos * along * 0.7D;
                    this.world.spawnParticle("splash", particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ);
                }
            }
        }
        // Only a smoothing client takes this branch; the server and non-smoothing clients run the
        // physics below.
        if (this.world.isRemote && this.smoothing) {
            if (this.lerpSteps > 0) {
                // With 4 steps left and a gap of 2, the boat moves 0.5. With 3 left, the gap of
                // 1.5 again gives 0.5, so the target is reached exactly when the steps hit zero.
                double targetX = this.posX + (this.lerpX - this.posX) / this.lerpSteps;
                double targetY = this.posY + (this.lerpY - this.posY) / this.lerpSteps;
                double targetZ = this.posZ + (this.lerpZ - this.posZ) / this.lerpSteps;
                double yawDelta = MathHelper.wrapAngleTo180(this.lerpYaw - this.rotationYaw);
                this
                        .rotationYaw = (float)(this.rotationYaw + yawDelta / this.lerpSteps);
                this.rotationPitch = (float)(this.rotationPitch + (this.lerpPitch - this.rotationPitch) / this.lerpSteps);
                this.lerpSteps--;
                setPosition(targetX, targetY, targetZ);
                normalizeRotation(this.rotationYaw, this.rotationPitch);
            } else {
                // Once the target is reached, the client extrapolates with the same ground and
                // drag damping as the server.
                setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
                if (this.onGround) {
                    this.motionX *= 0.5D;
                    this.motionY *= 0.5D;
                    this.motionZ *= 0.5D;
                }
                this.motionX *= 0.9900000095367432D;
                this.motionY *= 0.949999988079071D;
                this.motionZ *= 0.9900000095367432D;
            }
        } else {
            if (submerged < 1.0D) {
                // Submerged 0 gives -0.04 per tick, 0.4 gives -0.008 and 0.6 gives +0.008. A fully
                // wet hull instead halves any sinking and adds a small lift.
                double buoyancy = submerged * 2.0D - 1.0D;
                this.motionY += 0.03999999910593033D * buoyancy;
            } else {
                if (this.motionY < 0.0D)
                    this.motionY /= 2.0D;
                this.motionY += 0.007000000216066837D;
            }
            if (this.riddenByEntity != null) {
                this.motionX += this.riddenByEntity.motionX * this.speedFactor;
                this.motionZ += this.riddenByEntity.motionZ * this.speedFactor;
            }
            double newSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // The direction is kept while the speed is capped. Motion (0.3, 0.3) has a speed of
            // about 0.424 and is scaled by about 0.825.
            if (newSpeed > 0.35D) {
                double scale = 0.35D / newSpeed;
                this.motionX *= scale;
                this.motionZ *= scale;
                newSpeed = 0.35D;
            }
            // While the boat gains speed, the factor moves 1/35 of the way toward 0.35, so it goes
            // from 0.07 to 0.078. Otherwise it decays the same way toward 0.07.
            if (newSpeed > horizontalSpeed && this.speedFactor < 0.35D) {
                this.speedFactor += (0.35D - this.speedFactor) / 35.0D;
                if (this.speedFactor > 0.35D)
                    this.speedFactor = 0.35D;
            } else {
                this.speedFactor -= (this.speedFactor - 0.07D) / 35.0D;
                if (this.speedFactor < 0.07D)
                    this.speedFactor = 0.07D;
            }
            if (this.onGround) {
                this.motionX *= 0.5D;
                this.motionY *= 0.5D;
                this.motionZ *= 0.5D;
            }
            moveEntity(this.motionX, this.motionY, this.motionZ);
            // Hitting a wall at a pre-tick speed above 0.2 makes the server remove the boat and
            // drop three planks and two sticks. In that case this tick's drag is skipped.
            if (this.isCollidedHorizontally && horizontalSpeed > 0.2D) {
                if (!this.world.isRemote && !this.isDead) {
                    setDead();
                    for (int drop = 0; drop < 3; drop++)
                        dropItemWithOffset(Block.woodPlanksBlock.blockId, 1, 0.0F);
                    for (int drop = 0; drop < 2; drop++)
                        dropItemWithOffset(Item.stick.itemId, 1, 0.0F);
                }
            } else {
                this.motionX *= 0.9900000095367432D;
                this.motionY *= 0.949999988079071D;
                this.motionZ *= 0.9900000095367432D;
            }
            this.rotationPitch = 0.0F;
            // The heading comes from previous minus current position, and only after a move with a
            // squared length above 0.001. The turn is limited to 20 degrees per tick.
            double targetYaw = this.rotationYaw;
            double deltaX = this.prevPosX - this.posX;
            double deltaZ = this.prevPosZ - this.posZ;
            if (deltaX * deltaX + deltaZ * deltaZ > 0.001D)
                targetYaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0D / Math.PI);
            double yawChange = MathHelper.wrapAngleTo180(targetYaw - this.rotationYaw);
            if (yawChange > 20.0D)
                yawChange = 20.0D;
            if (yawChange < -20.0D)
                yawChange = -20.0D;
            this.rotationYaw = (float)(this.rotationYaw + yawChange);
            normalizeRotation(this.rotationYaw, this.rotationPitch);
            if (!this.world.isRemote) {
                // Only other boats in a box widened by 0.2 horizontally, other than the rider, are
                // pushed through their applyEntityCollision.
                List nearby = this.world.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.expand(0.20000000298023224D, 0.0D, 0.20000000298023224D));
                if (nearby != null && !nearby.isEmpty()) {
                    for (int index = 0; index < nearby.size(); index++) {
                        Entity other = (Entity) nearby.get(index);
                        if (other != this.riddenByEntity && other.isInteractable() && other instanceof EntityBoat)
                            other.applyEntityCollision(this);
                    }
                }
                for (int corner = 0; corner < 4; corner++) {
                    // corner%2 and corner/2 pick the offsets ±0.4 in x and z, giving four points
                    // around the centre. Each point is checked at floor(posY) and the block above.
                    int blockX = MathHelper.floor(this.posX + (corner % 2 - 0.5D) * 0.8D);
                    int blockZ = MathHelper.floor(this.posZ + (corner / 2 - 0.5D) * 0.8D);
                    for (int layer = 0; layer < 2; layer++) {
                        int blockY = MathHelper.floor(this.posY) + layer;
                        int blockId = this.world.getBlockId(blockX, blockY, blockZ);
                        // Snow layers are set straight to air. Lily pads go through destroyBlock
                        // with its flag set to true.
                        if (blockId == Block.snowLayerBlock.blockId) {
                            this.world.setBlockToAir(blockX, blockY, blockZ);
                            continue;
                        }
                        if (blockId == Block.lilyPadBlock.blockId)
                            this.world.destroyBlock(blockX, blockY, blockZ, true);
                    }
                }
                // A dead rider is cleared so the boat is free again.
                if (this.riddenByEntity != null && this.riddenByEntity.isDead)
                    this.riddenByEntity = null;
            }
        }
    }

    @Override
    public void updateRiderPosition() {
        if (this.riddenByEntity == null)
            return;
        // The rider is placed 0.4 blocks along the yaw direction. Its height combines the boat's
        // mounted offset with the rider's own y offset.
        double offsetX = Math.cos(this.rotationYaw * Math.PI / 180.0D) * 0.4D;
        double offsetZ = Math.sin(this.rotationYaw * Math.PI / 180.0D) * 0.4D;
        this
                .riddenByEntity.setPosition(this.posX + offsetX, this.posY + getMountedYOffset() + this.riddenByEntity.getYOffset(), this.posZ + offsetZ);
    }

    /**
     * Neither save method writes or reads anything, so damage and the ramped speed factor are not
     * stored.
     */
    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // While another player rides, the call succeeds without mounting. Otherwise the server
        // mounts the player, and clients just return true.
        if (this.riddenByEntity != null && this.riddenByEntity instanceof EntityPlayer && this.riddenByEntity != player)
            return true;
        if (!this.world.isRemote)
            player.mountEntity(this);
        return true;
    }
    
	@Override
	public float getHalfHeight()
	{
		return 0.0F;
	}

    /**
     * Slot 19 is the damage counter that attackEntityFrom adds to and onUpdate lowers by one per
     * tick.
     */
    public void setDamageTaken(int damage) {
        this.dataWatcher.updateObject(19, damage);
    }

    public int getDamageTaken() {
        return this.dataWatcher.getWatchableObjectInt(19);
    }

    public void setTimeSinceHit(int time) {
        this.dataWatcher.updateObject(17, time);
    }

    public int getTimeSinceHit() {
        return this.dataWatcher.getWatchableObjectInt(17);
    }

    public void setForwardDirection(int direction) {
        this.dataWatcher.updateObject(18, direction);
    }

    public int getForwardDirection() {
        return this.dataWatcher.getWatchableObjectInt(18);
    }

    /**
     * Read by moveToWithRotation and by the client branch of onUpdate.
     */
    public void setSmoothing(boolean smoothing)
    {
        this.smoothing = smoothing;
    }
}
