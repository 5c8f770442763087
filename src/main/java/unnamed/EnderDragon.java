/*
 * Flying boss with two update paths. On the server it steers toward a target point, which is
 * either a followed player or a random point in the 120-block square around the origin at heights
 * 70 to 120. On the client it eases toward positions it has received. Both sides record yaw and
 * height in a 64-slot ring that places the seven DragonPart hitboxes behind the current position.
 * Damage arrives only through attackDragonPart, nearby crystals heal it or hurt it when destroyed,
 * and onDeathUpdate runs the 200-tick death sequence ending in the exit portal.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class EnderDragon extends EntityLiving implements BossInfo, DragonPartHost {

	public double targetX;
	public double targetY;
	public double targetZ;
	/**
	 * Ring of 64 entries holding [0] yaw and [1] posY. Index [2] is never written here, so it
	 * stays 0.
	 */
	public double[][] posHistory = new double[64][3];
	/**
	 * -1 means the ring is still empty. The first living update fills every slot before advancing.
	 */
	public int historyIndex = -1;
	public DragonPart[] dragonParts;
	public DragonPart head;
	public DragonPart body;
	public DragonPart tail1;
	public DragonPart tail2;
	public DragonPart tail3;
	public DragonPart leftWing;
	public DragonPart rightWing;
	public float prevWingAnim = 0f;
	public float wingAnim = 0f;
	/**
	 * Forces findNewTarget on the next server movement tick, and findNewTarget clears it.
	 */
	public boolean needsNewTarget = false;
	/**
	 * Result of breakBlocksInBox on the head and body. While set, wings flap at half speed and
	 * server movement is scaled by 0.8.
	 */
	public boolean isSlowed = false;
	/**
	 * While non-null, targetX and targetZ are copied from this entity every server tick.
	 */
	private Entity targetEntity;
	public int deathTicks = 0;
	public EnderCrystal nearestCrystal = null;

	public EnderDragon(World world) {
		super(world);
		texture = "/mob/enderdragon/ender.png";
		setSize(16.0F, 8.0F);
		
		noClip = true;
		immune = true;
		
		targetY = 100.0D;
		ignoreFrustumCheck = true;
		// Array returned by getParts. The sizes given here are overwritten on every living update
		// while alive.
		dragonParts = new DragonPart[] {
			head = new DragonPart(this, "head", 6.0F, 6.0F),
			body = new DragonPart(this, "body", 8.0F, 8.0F),
			tail1 = new DragonPart(this, "tail", 4.0F, 4.0F),
			tail2 = new DragonPart(this, "tail", 4.0F, 4.0F),
			tail3 = new DragonPart(this, "tail", 4.0F, 4.0F),
			leftWing = new DragonPart(this, "wing", 4.0F, 4.0F),
			rightWing = new DragonPart(this, "wing", 4.0F, 4.0F)
		};
		setHealth(getMaxHealth());
	}

	@Override
	public int getMaxHealth() {
		return 200;
	}
	
	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 carries health to clients. It is rewritten every server tick in onLivingUpdate.
		dataWatcher.addObject(16, new Integer(getMaxHealth()));
	}
	
	// Interpolated yaw and height from the position history, offset ticks back.
	public double[] getHistoryPos(int offset, float partialTicks) {
		// Once dead, the result snaps to the earlier of the two entries instead of interpolating.
		if (getHealth() <= 0) {
			partialTicks = 0.0F;
		}

		float remaining = 1.0F - partialTicks;
		// The & 63 wraps negative indices: historyIndex 2 with offset 5 reads slot 61 as current
		// and slot 60 as previous. With partialTicks 1, remaining is 0 and the current entry is
		// returned unchanged.
		int current = historyIndex - offset * 1 & 63;
		int previous = historyIndex - offset * 1 - 1 & 63;
		double[] result = new double[3];
		double base = posHistory[current][0];
		// The yaw difference is wrapped so that blending between 179 and -179 moves 2 degrees
		// rather than 358.
		double delta = MathHelper.wrapAngleTo180(posHistory[previous][0] - base);
		result[0] = base + delta * remaining;
		base = posHistory[current][1];
		delta = posHistory[previous][1] - base;
		result[1] = base + delta * remaining;
		result[2] = posHistory[current][2] + (posHistory[previous][2] - posHistory[current][2]) * remaining;
		return result;
	}
	
	@Override
	public void onLivingUpdate() {
		if (!world.isRemote) {
			dataWatcher.updateObject(16, getHealth());
		} else {
			float wingCos = MathHelper.cos(wingAnim * (float)Math.PI * 2.0F);
            float prevWingCos = MathHelper.cos(prevWingAnim * (float)Math.PI * 2.0F);

            // Fires once per flap, when the cosine of the wing phase rises through -0.3 between
            // the previous and current value. wingAnim advances by flapSpeed, so one full cycle is
            // a rise of 1.
            if (prevWingCos <= -0.3F && wingCos >= -0.3F) {
            	world.playSoundEffect(posX, posY, posZ, "mob.enderdragon.wings", 5.0f, 0.8f + rand.nextFloat() * 0.3f, false);
            }
		}
		
		prevWingAnim = wingAnim;
		
		if (getHealth() <= 0) {
			float offsetX = (rand.nextFloat() - 0.5f) * 8f;
			float offsetY = (rand.nextFloat() - 0.5f) * 4f;
			float offsetZ = (rand.nextFloat() - 0.5f) * 8f;
			world.spawnParticle("largeexplode", posX + offsetX, posY + 2.0D + offsetY, posZ + offsetZ, 0.0D, 0.0D, 0.0D);
		} else {
			updateCrystalTarget();
			// Flapping slows with horizontal speed and quickens when climbing. At rest with
			// motionY 0 the step is 0.2, a cycle every 5 ticks. At horizontal speed 1 it is
			// 0.2/11, about 0.018, and motionY 1 doubles either value.
			float flapSpeed = 0.2f / (MathHelper.sqrt(motionZ * motionZ + motionX * motionX) * 10f + 1f);
			flapSpeed *= (float)Math.pow(2.0D, motionY);
			
			if (isSlowed) {
				wingAnim += flapSpeed * 0.5F;
			} else {
				wingAnim += flapSpeed;
			}
			
			rotationYaw = MathHelper.wrapAngleTo180(rotationYaw);
			// Seeding every slot with the current yaw and height keeps early lookups from reading
			// zeros.
			if (historyIndex < 0) {
				for (int i = 0; i < posHistory.length; i++) {
					posHistory[i][0] = rotationYaw;
					posHistory[i][1] = posY;
				}
			}
			if (++historyIndex == posHistory.length) {
				historyIndex = 0;
			}
			posHistory[historyIndex][0] = rotationYaw;
			posHistory[historyIndex][1] = posY;
			
			if (world.isRemote) {
				// Each tick covers 1/n of the remaining distance: with n = 3 and 6 blocks left, it
				// moves 2 blocks and n becomes 2.
				if (newPosRotationIncrements > 0) {
					double nx = posX + (newPosX - posX) / newPosRotationIncrements;
					double ny = posY + (newPosY - posY) / newPosRotationIncrements;
					double nz = posZ + (newPosZ - posZ) / newPosRotationIncrements;
					double diff = MathHelper.wrapAngleTo180(newRotationYaw - rotationYaw);
					rotationYaw = (float)(rotationYaw + diff / newPosRotationIncrements);
					rotationPitch = (float)(rotationPitch + (newRotationPitch - rotationPitch) / newPosRotationIncrements);
					newPosRotationIncrements--;
					setPosition(nx, ny, nz);
					normalizeRotation(rotationYaw, rotationPitch);
				}
			} else {
				// Offsets are taken before the target is refreshed, so the distance check and
				// steering below use last tick's target.
				double dx = targetX - posX;
				double dy = targetY - posY;
				double dz = targetZ - posZ;
				double distanceSq = dx * dx + dy * dy + dz * dz;
				if (targetEntity != null) {
					targetX = targetEntity.posX;
					targetZ = targetEntity.posZ;
					double entityDx = targetX - posX;
					double entityDz = targetZ - posZ;
					double horizontalDist = Math.sqrt(entityDx * entityDx + entityDz * entityDz);
					// Aims a little below the target's feet when close and higher with distance.
					// At 40 blocks the offset is -0.1, and it reaches the cap of 10 at 768 blocks.
					double heightOffset = 0.4000000059604645D + horizontalDist / 80.0D - 1.0D;
					if (heightOffset > 10.0D) {
						heightOffset = 10.0D;
					}
					targetY = targetEntity.boundingBox.minY + heightOffset;
				} else {
					// With no followed entity, the target point drifts by Gaussian noise of 2
					// blocks per axis each tick.
					targetX += rand.nextGaussian() * 2.0D;
					targetZ += rand.nextGaussian() * 2.0D;
				}
				// Picks a new target when one is requested, when within 10 blocks (100 squared),
				// beyond 150 blocks (22500 squared), or after a collision.
				if (needsNewTarget || distanceSq < 100.0D || distanceSq > 22500.0D || isCollidedHorizontally || isCollidedVertically) {
					findNewTarget();
				}
				// Slope toward the target, clamped to ±0.6, so each tick adds at most 0.06 to
				// motionY.
				double climb = dy / MathHelper.sqrt(dx * dx + dz * dz);
				float scale = 0.6F;
				if (climb < -scale) {
					climb = -scale;
				}
				if (climb > scale) {
					climb = scale;
				}
				motionY += climb * 0.10000000149011612D;
				rotationYaw = MathHelper.wrapAngleTo180(rotationYaw);
				// Yaw that faces the target under the heading convention (sin yaw, -cos yaw) used
				// for heading below. The turn is clamped to ±50 degrees.
				double targetYaw = 180.0D - Math.atan2(dx, dz) * 180.0D / 3.1415927410125732D;
				double yawDelta = MathHelper.wrapAngleTo180(targetYaw - rotationYaw);
				if (yawDelta > 50.0D) {
					yawDelta = 50.0D;
				}
				if (yawDelta < -50.0D) {
					yawDelta = -50.0D;
				}
				Vec3 toTarget = world.getWorldVec3Pool().getVecFromPool(targetX - posX, targetY - posY, targetZ - posZ).normalize();
				Vec3 heading = world.getWorldVec3Pool().getVecFromPool(MathHelper.sin(rotationYaw * (float)Math.PI / 180.0F), motionY, (-MathHelper.cos(rotationYaw * (float)Math.PI / 180.0F))).normalize();
				// Maps alignment between heading and target direction to 0..1: a dot product of 1
				// gives 1, and -0.5 or below gives 0.
				scale = (float)(heading.dotProduct(toTarget) + 0.5D) / 1.5F;
				if (scale < 0) {
					scale = 0;
				}
				yawVelocity *= 0.8F;
				float speedFactor = MathHelper.sqrt(motionX * motionX + motionZ * motionZ) * 1.0F + 1.0F;
				double speed = Math.sqrt(motionX * motionX + motionZ * motionZ) * 1.0D + 1.0D;
				if (speed > 40.0D) {
					speed = 40.0D;
				}
				
				// Turning weakens with speed. At rest, speed and speedFactor are both 1, so a
				// 50-degree error adds 35 to yawVelocity. The yaw then moves by a tenth of
				// yawVelocity, 3.5 degrees.
				yawVelocity = (float)(yawVelocity + yawDelta * (0.699999988079071D / speed / speedFactor));
				rotationYaw += yawVelocity * 0.1F;
				// At rest speed is 1, so thrust is 1 and forward push depends fully on alignment.
				// As speed grows, thrust shrinks and the push becomes more constant.
				float thrust = (float)(2.0D / (speed + 1.0D));
				moveFlying(0.0F, -1.0F, 0.06F * (scale * thrust + (1.0F - thrust)));
				if (isSlowed) {
					moveEntity(motionX * 0.800000011920929D, motionY * 0.800000011920929D, motionZ * 0.800000011920929D);
				} else {
					moveEntity(motionX, motionY, motionZ);
				}
				Vec3 motionDir = world.getWorldVec3Pool().getVecFromPool(motionX, motionY, motionZ).normalize();
				// Horizontal damping ranges from 0.95 when motion matches the heading to 0.8 when
				// it opposes it. Vertical motion always keeps 0.91.
				float drag = (float)(motionDir.dotProduct(heading) + 1.0D) / 2.0F;
				drag = 0.8F + 0.15F * drag;
				motionX *= drag;
				motionZ *= drag;
				motionY *= 0.9100000262260437D;
			}
			renderRotation = rotationYaw;
			// Part sizes are reset on every living tick, replacing the constructor sizes.
			head.height = 3.0F;
			head.width = 3.0F;
			tail1.height = 2.0F;
			tail1.width = 2.0F;
			tail2.height = 2.0F;
			tail2.width = 2.0F;
			tail3.height = 2.0F;
			tail3.width = 2.0F;
			body.height = 3.0F;
			body.width = 5.0F;
			leftWing.height = 2.0F;
			leftWing.width = 4.0F;
			rightWing.height = 3.0F;
			rightWing.width = 4.0F;
			
			// Body pitch comes from the height change between 5 and 10 ticks back, at 10 degrees
			// per block: a 1-block rise gives 10 degrees, in radians.
			float bodyPitch = (float)(getHistoryPos(5, 1.0F)[1] - getHistoryPos(10, 1.0F)[1]) * 10.0F / 180.0F * (float)Math.PI;
			float pitchCos = MathHelper.cos(bodyPitch);
			float pitchSin = -MathHelper.sin(bodyPitch);
			float yawRad = rotationYaw * (float)Math.PI / 180.0F;
			float yawSin = MathHelper.sin(yawRad);
			float yawCos = MathHelper.cos(yawRad);
			
			body.onUpdate();
			// The body sits 0.5 ahead along the yaw. The wings sit 4.5 to either side and 2 up.
			body.resetPositionAndRotation(posX + yawSin * 0.5F, posY, posZ - yawCos * 0.5F, 0.0F, 0.0F);
			leftWing.onUpdate();
			leftWing.resetPositionAndRotation(posX + yawCos * 4.5F, posY + 2.0D, posZ + yawSin * 4.5F, 0.0F, 0.0F);
			rightWing.onUpdate();
			rightWing.resetPositionAndRotation(posX - yawCos * 4.5F, posY + 2.0D, posZ - yawSin * 4.5F, 0.0F, 0.0F);
			
			// Contact effects run only on the server and only while hurtTime is 0. Wings push
			// living entities away, and the head deals 10 mob damage to each living entity it
			// touches.
			if (!world.isRemote && hurtTime == 0) {
				knockBackEntities(world.getEntitiesWithinAABBExcludingEntity(this, leftWing.boundingBox.expand(4.0D, 2.0D, 4.0D).getOffsetBoundingBox(0.0D, -2.0D, 0.0D)));
				knockBackEntities(world.getEntitiesWithinAABBExcludingEntity(this, rightWing.boundingBox.expand(4.0D, 2.0D, 4.0D).getOffsetBoundingBox(0.0D, -2.0D, 0.0D)));
				attackEntities(world.getEntitiesWithinAABBExcludingEntity(this, head.boundingBox.expand(1.0D, 1.0D, 1.0D)));
			}
			
			double[] history5 = getHistoryPos(5, 1.0F);
			double[] history0 = getHistoryPos(0, 1.0F);
			float headSin = MathHelper.sin(rotationYaw * (float)Math.PI / 180.0F - yawVelocity * 0.01F);
			float headCos = MathHelper.cos(rotationYaw * (float)Math.PI / 180.0F - yawVelocity * 0.01F);
			head.onUpdate();
			// The head sits 5.5 ahead, tilted by body pitch and turned slightly against
			// yawVelocity. Its height follows the climb over the last 5 ticks.
			head.resetPositionAndRotation(posX + headSin * 5.5F * pitchCos, posY + (history0[1] - history5[1]) * 1.0D + pitchSin * 5.5F, posZ - headCos * 5.5F * pitchCos, 0.0F, 0.0F);
			
			for (int j = 0; j < 3; j++) {
				DragonPart part = null;
				if (j == 0) {
					part = tail1;
				}
				if (j == 1) {
					part = tail2;
				}
				if (j == 2) {
					part = tail3;
				}
				// Tail segments read history 12, 14 and 16 ticks back and sit 1.5 plus 2, 4 or 6
				// behind. Their angle adds the yaw change since tick 5, so the tail trails a turn.
				double[] pos = getHistoryPos(12 + j * 2, 1.0F);
				float angle = rotationYaw * (float)Math.PI / 180.0F + toWrappedFloat(pos[0] - history5[0]) * (float)Math.PI / 180.0F * 1.0F;
				float tailSin = MathHelper.sin(angle);
				float tailCos = MathHelper.cos(angle);
				float baseOffset = 1.5F;
				float segmentOffset = (j + 1) * 2.0F;
				part.onUpdate();
				part.resetPositionAndRotation(posX - (yawSin * baseOffset + tailSin * segmentOffset) * pitchCos, posY + (pos[1] - history5[1]) * 1.0D - (segmentOffset + baseOffset) * pitchSin + 1.5D, posZ + (yawCos * baseOffset + tailCos * segmentOffset) * pitchCos, 0.0F, 0.0F);
			}
			
			if (!world.isRemote) {
				// The non-short-circuit | makes both boxes get scanned even when the head box
				// already returned true.
				isSlowed = breakBlocksInBox(head.boundingBox) | breakBlocksInBox(body.boundingBox);
			}
		}
	}
	
	/**
	 * The dead-crystal check runs before the rescan, so a destroyed crystal is penalised before it
	 * could be replaced. Healing adds 1 health every 10 ticks while a crystal is held, up to 200.
	 */
	private void updateCrystalTarget() {
		if (nearestCrystal != null) {
			if (nearestCrystal.isDead) {
				if (!world.isRemote) {
					// Aimed at the head, so the 10 damage is not reduced.
					attackDragonPart(head, DamageSource.causeExplosionDamage(null), 10);
				}
				nearestCrystal = null;
			} else if (ticksExisted % 10 == 0 && getHealth() < getMaxHealth()) {
				setHealth(getHealth() + 1);
			}
		}
		
		// One tick in ten on average, it rescans for crystals within 32 blocks of the bounding
		// box. It keeps the nearest by squared distance, or null when none is found.
		if (rand.nextInt(10) == 0) {
			float range = 32f;
			List crystals = world.getEntitiesWithinAABB(EnderCrystal.class, boundingBox.expand(range, range, range));
			EnderCrystal closest = null;
			double dist = Double.MAX_VALUE;
			Iterator i = crystals.iterator();
			
			while(i.hasNext()) {
				EnderCrystal crystal = (EnderCrystal)i.next();
				double distance = crystal.getDistanceSqToEntity(this);
				if (distance < dist) {
					dist = distance;
					closest = crystal;
				}
			}
			nearestCrystal = closest;
		}
	}

	/**
	 * Pushes entities away from the body centre horizontally with 4 divided by distance, plus 0.2
	 * upward. An entity 2 blocks east gets +2 on X.
	 */
	private void knockBackEntities(List entities) {
		double centerX = (body.boundingBox.minX + body.boundingBox.maxX) / 2.0D;
		double centerZ = (body.boundingBox.minZ + body.boundingBox.maxZ) / 2.0D;
		Iterator iterator = entities.iterator();

		while(iterator.hasNext()) {
			Entity entity = (Entity)iterator.next();
			if (entity instanceof EntityLiving) {
				double dx = entity.posX - centerX;
				double dz = entity.posZ - centerZ;
				double distSq = dx * dx + dz * dz;
				entity.addVelocity(dx / distSq * 4.0D, 0.20000000298023224D, dz / distSq * 4.0D);
			}
		}
	}

	/**
	 * Applies 10 mob damage to each living entity in the list. Other entities are skipped.
	 */
	private void attackEntities(List entities) {
		for(int i = 0; i < entities.size(); ++i) {
			Entity entity = (Entity)entities.get(i);
			if (entity instanceof EntityLiving) {
				entity.attackEntityFrom(DamageSource.causeMobDamage(this), 10);
			}
		}
	}

	/**
	 * Half the time picks a random player and leaves the coordinates to follow it.
	 * Otherwise it repeats random points until one lies more than 10 blocks from the dragon.
	 */
	private void findNewTarget() {
		needsNewTarget = false;

		// A player is chosen uniformly. An empty player list always falls through to a random
		// point.
		if (rand.nextInt(2) == 0 && !world.playerEntities.isEmpty()) {
			targetEntity = (Entity)world.playerEntities.get(rand.nextInt(world.playerEntities.size()));
		} else {
			do {
				targetX = 0.0D;
				// Points are drawn with X and Z in [-60, 60) around the origin and Y in [70, 120).
				// The loop exits only once the point is farther than 10 blocks.
				targetY = 70.0f + rand.nextFloat() * 50.0f;
				targetZ = 0.0D;
				targetX += rand.nextFloat() * 120.0f - 60.0f;
				targetZ += rand.nextFloat() * 120.0f - 60.0f;
				double dx = posX - targetX;
				double dy = posY - targetY;
				double dz = posZ - targetZ;
				double distanceSq = dx * dx + dy * dy + dz * dz;
				if (distanceSq > 100.0D) {
					targetEntity = null;
					break;
				}
			} while (true);
		}
	}

	private float toWrappedFloat(double angle) {
		return (float)MathHelper.wrapAngleTo180(angle);
	}

	// Returns true if the box touches a block the dragon cannot break.
	private boolean breakBlocksInBox(AxisAlignedBB box) {
		// Bounds are floored and the loops are inclusive, so a box from 1.2 to 3.0 scans blocks 1,
		// 2 and 3.
		int minX = MathHelper.floor(box.minX);
		int minY = MathHelper.floor(box.minY);
		int minZ = MathHelper.floor(box.minZ);
		int maxX = MathHelper.floor(box.maxX);
		int maxY = MathHelper.floor(box.maxY);
		int maxZ = MathHelper.floor(box.maxZ);
		boolean hitHardBlock = false;
		boolean destroyedBlock = false;
		
		for(int x = minX; x <= maxX; ++x) {
			for(int y = minY; y <= maxY; ++y) {
				for(int z = minZ; z <= maxZ; ++z) {
					int blockId = world.getBlockId(x, y, z);
					if (blockId != 0) {
						// Obsidian, end stone and bedrock always count as hard. So does every
						// non-air block when the mobGriefing rule is off. Other blocks go through
						// world.shouldKeepBlock, and a true result sets destroyedBlock.
						if (blockId != Block.obsidianBlock.blockId && blockId != Block.endStoneBlock.blockId && blockId != Block.bedrockBlock.blockId && world.getGameRules().getGameRuleBooleanValue("mobGriefing")) {
							destroyedBlock = (world.shouldKeepBlock(x, y, z) ? true : destroyedBlock);
						} else {
							hitHardBlock = true;
						}
					}
				}
			}
		}
		
		// One explosion particle at a random point inside the box marks that at least one block
		// set destroyedBlock.
		if (destroyedBlock) {
			double px = box.minX + (box.maxX - box.minX) * rand.nextFloat();
			double py = box.minY + (box.maxY - box.minY) * rand.nextFloat();
			double pz = box.minZ + (box.maxZ - box.minZ) * rand.nextFloat();
			world.spawnParticle("largeexplode", px, py, pz, 0.0D, 0.0D, 0.0D);
		}
		
		return hitHardBlock;
	}

	public boolean attackDragonPart(DragonPart part, DamageSource source, int damage) {
		if (part != head) {
			// Hits on any part other than the head are cut to a quarter plus one by integer
			// division: 10 becomes 3, and 1 or 0 becomes 1.
			damage = damage / 4 + 1;
		}
		
		float yawRad = rotationYaw * (float)Math.PI / 180.0F;
		float sin = MathHelper.sin(yawRad);
		float cos = MathHelper.cos(yawRad);
		// Every hit drops the followed entity and retargets a point about 5 blocks ahead, 1 to 4
		// above, with ±1 jitter sideways.
		targetX = posX + sin * 5.0f + (rand.nextFloat() - 0.5f) * 2.0f;
		targetY = posY + rand.nextFloat() * 3.0f + 1.0D;
		targetZ = posZ - cos * 5.0f + (rand.nextFloat() - 0.5f) * 2.0f;
		targetEntity = null;
		
		// Only player-caused or explosion damage reaches health. The hit is reported as handled
		// either way.
		if (source.getSource() instanceof EntityPlayer || "explosion".equals(source.damageType)) {
			superAttackEntityFrom(source, damage);
		}
		return true;
	}
	
	@Override
	public boolean attackEntityFrom(DamageSource source, int damage) {
		// Direct hits on the main entity never count. Damage must come through a part and
		// attackDragonPart.
		return false;
	}

	/**
	 * Reaches the inherited damage handling that the override above blocks.
	 */
	protected boolean superAttackEntityFrom(DamageSource source, int damage) {
		return super.attackEntityFrom(source, damage);
	}

	@Override
	protected void onDeathUpdate() {
		// The death sequence adds 1 per tick and ends at 200.
		deathTicks++;
		float offsetX;
		float offsetY;
		float offsetZ;
		
		if (deathTicks >= 180 && deathTicks <= 200) {
			offsetX = (rand.nextFloat() - 0.5f) * 8f;
			offsetY = (rand.nextFloat() - 0.5f) * 4f;
			offsetZ = (rand.nextFloat() - 0.5f) * 8f;
			world.spawnParticle("hugeexplosion", posX + offsetX, posY + 2.0D + offsetY, posZ + offsetZ, 0.0D, 0.0D, 0.0D);
		}
		
		if (!world.isRemote) {
			// After tick 150, every fifth tick drops 1000 experience split into orbs. That happens
			// on ticks 155 through 200, ten times in all.
			if (deathTicks > 150 && deathTicks % 5 == 0) {
				int xpLeft = 1000;
				while (xpLeft > 0) {
					int xpSplit = EntityXPOrb.getXpSplit(xpLeft);
					xpLeft -= xpSplit;
					world.spawnEntityInWorld(new EntityXPOrb(world, posX, posY, posZ, xpSplit));
				}
			}
			if (deathTicks == 1) {
				world.playAuxEffect(1018, (int)posX, (int)posY, (int)posZ, 0);
			}
		}
		
		moveEntity(0.0D, 0.10000000149011612D, 0.0D);
		// While dying, the body rises 0.1 and spins 20 degrees each tick.
		renderRotation = rotationYaw += 20.0F;
		
		if (deathTicks == 200 && !world.isRemote) {
			// Tick 200 adds a final 2000 experience, builds the portal at the floored position and
			// removes the dragon.
			int xpLeft = 2000;
			while (xpLeft > 0) {
				int xpSplit = EntityXPOrb.getXpSplit(xpLeft);
				xpLeft -= xpSplit;
				world.spawnEntityInWorld(new EntityXPOrb(world, posX, posY, posZ, xpSplit));
			}
			generateExitPortal(MathHelper.floor(posX), MathHelper.floor(posZ));
			setDead();
		}
	}

	/**
	 * Clears and builds from y 63 to 96 within 3.5 blocks of the centre. Row 63 gets bedrock
	 * within 2.5. Row 64 gets a bedrock rim between 2.5 and 3.5 and portal blocks inside. Rows
	 * above 64 are set to air. For example, offset (3,0) falls on the rim, (2,2) with distSq 8
	 * does too, and (4,0) is skipped. GravityBlock.instantFall is on only while this runs.
	 */
	private void generateExitPortal(int centerX, int centerZ) {
		int portalY = 64;
		int radius = 4;
		GravityBlock.instantFall = true;
		
		for(int y = portalY - 1; y <= portalY + 32; ++y) {
			for(int x = centerX - radius; x <= centerX + radius; ++x) {
				for(int z = centerZ - radius; z <= centerZ + radius; ++z) {
					double dx = x - centerX;
					double dz = z - centerZ;
					double distSq = dx * dx + dz * dz;
					
					if (distSq <= (radius - 0.5D) * (radius - 0.5D)) {
						if (y < portalY) {
							if (distSq <= (radius - 1 - 0.5D) * (radius - 1 - 0.5D)) {
								world.setBlock(x, y, z, Block.bedrockBlock.blockId);
							}
						} else if (y > portalY) {
							world.setBlock(x, y, z, 0);
						} else if (distSq > (radius - 1 - 0.5D) * (radius - 1 - 0.5D)) {
							world.setBlock(x, y, z, Block.bedrockBlock.blockId);
						} else {
							world.setBlock(x, y, z, Block.endPortalBlock.blockId);
						}
					}
				}
			}
		}

		// Central pillar of bedrock at rows 64 to 67, with four torches around row 66 and the egg
		// on top at row 68.
		world.setBlock(centerX, portalY + 0, centerZ, Block.bedrockBlock.blockId);
		world.setBlock(centerX, portalY + 1, centerZ, Block.bedrockBlock.blockId);
		world.setBlock(centerX, portalY + 2, centerZ, Block.bedrockBlock.blockId);
		world.setBlock(centerX - 1, portalY + 2, centerZ, Block.torchBlock.blockId);
		world.setBlock(centerX + 1, portalY + 2, centerZ, Block.torchBlock.blockId);
		world.setBlock(centerX, portalY + 2, centerZ - 1, Block.torchBlock.blockId);
		world.setBlock(centerX, portalY + 2, centerZ + 1, Block.torchBlock.blockId);
		world.setBlock(centerX, portalY + 3, centerZ, Block.bedrockBlock.blockId);
		world.setBlock(centerX, portalY + 4, centerZ, Block.dragonEggBlock.blockId);
		GravityBlock.instantFall = false;
	}

	@Override
	protected void updateFallState(double y, boolean grounded) {}
	
	@Override
	public Entity[] getParts() {
		return dragonParts;
	}
	
	@Override
	public boolean canBeCollidedWith() {
		// The main body takes no collisions or hits; the parts do.
		return false;
	}
	
	@Override
	public int getHealthValue() {
		// Reads slot 16, which the server rewrites every tick with the health.
		return dataWatcher.getWatchableObjectInt(16);
	}
	
	@Override
	public String getName() { return getEntityName(); }

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	protected String getLivingSound() {
		return "mob.enderdragon.growl";
	}
	
	@Override
	protected String getHurtSound() {
		return "mob.enderdragon.hit";
	}
	
	@Override
	protected float getSoundVolume() {
		return 5.0f;
	}
	
}
