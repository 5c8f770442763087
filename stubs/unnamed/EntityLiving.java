package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Stand-in for the host game's EntityLiving. */
public abstract class EntityLiving extends Entity {
    protected int health = getMaxHealth();
    public int deathTime;
    public int hurtTime;
    public int recentlyHitTimer;
    public int maxHurtTime;
    public int maxInvulnerableTime = 20;
    public int lastDamage;
    public float attackedAtYaw;
    public float cameraPitch, prevCameraPitch;
    public float renderRotation;
    public float rotationSpeed;
    public String renderType;
    public String texture;
    /** Acceleration on the ground (before slipperiness). */
    public float moveSpeed = 0.1F;
    /** Acceleration in the air (flying borrows it for the fly speed). */
    public float landMovementFactor = 0.02F;
    public float moveStrafing, moveForward;
    public boolean jumping;
    public float limbSwing, limbSwingAmount, prevLimbSwingAmount;
    public CombatTracker combatTracker = new CombatTracker(this);
    protected EntityLiving attackTarget;
    protected Entity lastAttackedEntity;
    protected final Map<Integer, PotionEffect> activePotions = new HashMap<>();
    protected final float[] equipmentDropChances = new float[5];

    public EntityLiving(World world) { super(world); }

    @Override protected void entityInit() {}
    @Override protected void readCustomNBT(NBTTagCompound nbt) { health = nbt.hasKey("Health") ? nbt.getShort("Health") : getMaxHealth(); }
    @Override protected void writeCustomNBT(NBTTagCompound nbt) { nbt.setShort("Health", (short) health); }

    public int getMaxHealth() { return 20; }
    public int getHealth() { return health; }
    public void setHealth(int health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public void heal(int amount) { if (health > 0) setHealth(health + amount); }
    public Random getRandom() { return rand; }
    /** A living entity can be looked at and hit while it is alive. */
    @Override public boolean canBeCollidedWith() { return !isDead; }

    // ---- ticking: onUpdate -> onDeathUpdate while dead, onLivingUpdate -> updateLiving -> onDeath (the per-tick action step,
    // so named in the first commit) and moveEntityWithHeading ----
    @Override public void onUpdate() {
        super.onUpdate();
        if (health <= 0) onDeathUpdate();
        onLivingUpdate();
    }
    public void onLivingUpdate() {
        prevCameraPitch = cameraPitch;
        if (hurtTime > 0) --hurtTime;
        updatePotionEffects();
        updateLiving();
    }
    public void updateLiving() {
        if (isDeadOrSleeping()) {
            jumping = false;
            moveStrafing = 0.0F;
            moveForward = 0.0F;
        } else {
            onDeath();
        }
        // Jumps on every grounded tick here; the host game waits 10 ticks between jumps.
        if (jumping) {
            if (isInWater() || isInLava()) motionY += 0.04D;
            else if (onGround) onJump();
        }
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        moveEntityWithHeading(moveStrafing, moveForward);
        tickPlayer();
    }
    protected boolean isDeadOrSleeping() { return health <= 0; }
    /** The per-tick action step of the entity (AI or input); nothing by default. */
    protected void onDeath() {}
    /**
     * No jump boost bonus here; the host game adds 0.1 to the jump per level.
     */
    protected void onJump() {
        motionY = 0.42D;
        if (isSprinting()) {
            float yaw = rotationYaw * 0.017453292F;
            motionX -= MathHelper.sin(yaw) * 0.2F;
            motionZ += MathHelper.cos(yaw) * 0.2F;
        }
    }
    public void tickPlayer() {}

    /** Moves by the heading inputs with water, lava or ground friction. */
    public void moveEntityWithHeading(float strafe, float forward) {
        // Unlike the host game, nothing here lifts an entity that is pushed against a bank up out
        // of the water.
        if (isInWater() || isInLava()) {
            double damp = isInWater() ? 0.8D : 0.5D;
            moveFlying(strafe, forward, 0.02F);
            moveEntity(motionX, motionY, motionZ);
            motionX *= damp;
            motionY = motionY * damp - 0.02D;
            motionZ *= damp;
            return;
        }
        float friction = onGround ? 0.54600006F : 0.91F;
        if (onGround) {
            int id = world.getBlockId(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY) - 1, MathHelper.floor(posZ));
            if (id > 0 && Block.blocksList[id] != null) friction = Block.blocksList[id].slipperiness * 0.91F;
        }
        float accel = onGround ? moveSpeed * (0.16277136F / (friction * friction * friction)) : landMovementFactor;
        moveFlying(strafe, forward, accel);
        if (isOnLadder()) {
            motionX = Math.max(-0.15D, Math.min(0.15D, motionX));
            motionZ = Math.max(-0.15D, Math.min(0.15D, motionZ));
            fallDistance = 0.0F;
            if (motionY < -0.15D) motionY = -0.15D;
        }
        moveEntity(motionX, motionY, motionZ);
        if (isCollidedHorizontally && isOnLadder()) motionY = 0.2D;
        motionY = (motionY - 0.08D) * 0.98D;
        motionX *= friction;
        motionZ *= friction;
        prevLimbSwingAmount = limbSwingAmount;
        double dx = posX - prevPosX, dz = posZ - prevPosZ;
        float swing = Math.min(1.0F, MathHelper.sqrt(dx * dx + dz * dz) * 4.0F);
        limbSwingAmount += (swing - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }
    public boolean isOnLadder() {
        int id = world.getBlockId(MathHelper.floor(posX), MathHelper.floor(boundingBox.minY), MathHelper.floor(posZ));
        return id == Block.ladderBlock.blockId || id == Block.vineBlock.blockId;
    }
    public boolean isSteerable() { return true; }

    // ---- damage ----
    @Override public boolean attackEntityFrom(DamageSource source, int damage) {
        if (isInvulnerable() || world.isRemote || health <= 0) return false;
        Entity attacker = source.getSource();
        if (attacker != null) attackedAtYaw = (float) (Math.atan2(attacker.posZ - posZ, attacker.posX - posX) * 180.0D / Math.PI) - rotationYaw;
        hurtTime = 10;
        damageEntity(source, damage);
        if (health <= 0) onKilledBy(source);
        return true;
    }
    protected void damageEntity(DamageSource source, int damage) {
        damage = applyArmorCalculations(source, applyPotionDamageCalculations(source, damage));
        int before = health;
        setHealth(health - damage);
        combatTracker.recordDamage(source, before, damage);
    }
    protected int applyArmorCalculations(DamageSource source, int damage) {
        if (source.isUnblockable()) return damage;
        damageArmor(damage);
        // Integer division drops the remainder, which the host game carries into the next hit: 3
        // damage at armour 10 gives 3 * 15 / 25 = 1 here, and the 20/25 left over is lost.
        return damage * (25 - getTotalArmorValue()) / 25;
    }
    protected int applyPotionDamageCalculations(DamageSource source, int damage) {
        if (isPotionActive(Effects.resistance) && source != DamageSource.outOfWorld) {
            // Resistance uses the same truncation (amplifier 0: 5 * 20 / 25 = 4; amplifier 4 makes
            // the factor 0). There is no protection-enchantment step, which the host game has.
            damage = damage * (25 - (getActivePotionEffect(Effects.resistance).getAmplifier() + 1) * 5) / 25;
        }
        return Math.max(0, damage);
    }
    protected void damageArmor(int damage) {}
    public int getTotalArmorValue() { return 0; }
    public int getArmorStrength() { return getTotalArmorValue(); }
    @Override protected void applyFallDamage(float distance) {
        super.applyFallDamage(distance);
        // Jump boost does not shorten the fall here; in the host game each level lowers the damage
        // by one.
        int damage = MathHelper.ceil(distance - 3.0F);
        if (damage > 0) attackEntityFrom(DamageSource.fall, damage);
    }
    public void onKilledBy(DamageSource source) {
        Entity killer = source == null ? null : source.getSource();
        if (killer != null) killer.onKillEntity(this, 0);
        if (!world.isRemote) {
            dropDeathLoot();
            dropExperience();
            dropEquipment();
        }
        world.setEntityState(this, (byte) 3);
    }
    protected void dropDeathLoot() {}
    protected void dropExperience() {}
    protected void dropEquipment() {}
    public int getExperienceValue() { return 0; }
    protected int getDeathXpPenalty(EntityPlayer player) { return getExperienceValue(); }
    public void onKilledMob(EntityLiving target) {}
    public void setLastAttackedEntity(Entity entity) { lastAttackedEntity = entity; }
    public Entity getLastAttackedEntity() { return lastAttackedEntity; }
    public EntityLiving getAttackTarget() { return attackTarget; }
    public void setAttackTarget(EntityLiving target) { attackTarget = target; }
    public boolean attackEntityAsMob(EntityLiving target) { return target.attackEntityFrom(DamageSource.causeMobDamage(this), 2); }
    /** The ground speed in units of the base air factor 0.02: 5 walking, 6.5 sprinting. */
    public float getMovementSpeed() { return moveSpeed / 0.02F; }
    public void onItemPickup(Entity item, int count) {}
    public boolean isPVPEnabled() { return true; }
    protected boolean canTakeDamage() { return true; }
    public boolean canBeAttackedBy(EntityPlayer player) { return true; }
    public boolean isHostile() { return false; }
    protected boolean isPlayer() { return false; }
    public boolean canBreatheUnderwater() { return false; }

    // ---- potions ----
    public boolean isPotionActive(Effects effect) { return activePotions.containsKey(effect.id); }
    public PotionEffect getActivePotionEffect(Effects effect) { return activePotions.get(effect.id); }
    /**
     * Adds no applicability check and never calls onNewPotionEffect or onChangedPotionEffect,
     * which the host game's version does.
     */
    public void addPotionEffect(PotionEffect effect) {
        PotionEffect old = activePotions.get(effect.getId());
        if (old != null) old.combine(effect); else activePotions.put(effect.getId(), effect);
    }
    /** An effect that fails to tick ends the tick with a crash report of its details. */
    protected void updatePotionEffects() {
        // Expired effects are dropped without onFinishedPotionEffect being called, unlike the host
        // game.
        activePotions.values().removeIf(e -> {
            try {
                return !e.tick(this);
            } catch (RuntimeException t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Ticking potion effect");
                CrashReportCategory details = report.makeCategory("Effect Details");
                details.addCrashSection("Effect Name", new EffectNameSupplier(this, e));
                details.addCrashSection("Effect ID", new IdNameSupplier(this, e));
                details.addCrashSection("Effect Duration", new DurationNameSupplier(this, e));
                details.addCrashSection("Effect Amplifier", new AmplifierNameSupplier(this, e));
                details.addCrashSection("Effect Splash", new SplashNameSupplier(this, e));
                details.addCrashSection("Effect Ambient", new AmbientNameSupplier(this, e));
                throw new ReportedException(report);
            }
        });
    }

    // ---- riding, size ----
    public void removePassenger(Entity entity) {
        if (riddenByEntity == entity) {
            entity.ridingEntity = null;
            riddenByEntity = null;
        }
    }
    public void dismountEntity(Entity mount) {
        setLocationAndAngles(mount.posX, mount.boundingBox.minY + mount.height, mount.posZ, rotationYaw, rotationPitch);
    }
    public void updateRiding() { updateRidden(); }
    public void setDefaultSize() {}
    public boolean isInsideOpaqueBlock() { return isInsideWall(); }
    public boolean isPlayerSleeping() { return false; }
    public boolean isBlocking() { return false; }
    public boolean isChild() { return false; }
    public float getScale() { return 1.0F; }
    public int getVerticalFaceSpeed() { return 40; }

    // ---- equipment ----
    public ItemStack getHeldItem() { return null; }
    public ItemStack getEquipmentInSlot(int slot) { return null; }
    public ItemStack getCurrentItemOrArmor(int slot) { return getEquipmentInSlot(slot); }
    public void setInventorySlot(int slot, ItemStack stack) {}
    public ItemStack[] getInventoryArray() { return new ItemStack[5]; }
    public boolean canUseTools() { return false; }
    public void setEquipmentDropChance(int slot, float chance) { equipmentDropChances[slot] = chance; }
    public Icon getWeaponAttribute(ItemStack stack, int pass) { Item item = stack.getItem(); return item == null ? null : item.getIconFromDamage(stack.getItemDamage()); }
    public void swingItem() {}
    /** Armour slot (1 boots .. 4 helmet) of an armour item, else 0 (held). */
    public static int getArmorPosition(ItemStack stack) {
        Object item = stack.getItem();
        if (item instanceof ItemArmor) return 4 - ((ItemArmor) item).armorType;
        return 0;
    }

    // ---- sight, names ----
    /** The unit vector the entity looks along (yaw 0 faces +z, pitch 90 straight down). */
    @Override
    public Vec3 getLookVec() {
        float yaw = rotationYaw * (float) Math.PI / 180.0F;
        float pitch = rotationPitch * (float) Math.PI / 180.0F;
        float horizontal = MathHelper.cos(pitch);
        return new Vec3(-MathHelper.sin(yaw) * horizontal, -MathHelper.sin(pitch), MathHelper.cos(yaw) * horizontal);
    }

    public boolean canEntityBeSeen(Entity entity) {
        return world.rayTraceBlocks(new Vec3(posX, posY + getEyeHeight(), posZ), new Vec3(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ), false) == null;
    }
    public String getPlayerName() { return getEntityName(); }
    public String getFormattedName() { return getEntityName(); }
    public boolean isNameTagVisible() { return false; }
    public PathNavigator getNavigator() { if (navigator == null) navigator = new PathNavigator(this); return navigator; }
    private PathNavigator navigator;
    public LookHelper getLookHelper() { if (lookHelper == null) lookHelper = new LookHelper(this); return lookHelper; }
    private LookHelper lookHelper;
    public EntitySenses getEntitySenses() { if (senses == null) senses = new EntitySenses(this); return senses; }
    private EntitySenses senses;
    public boolean isWithinHomeDistance(int x, int y, int z) { return true; }
    /** Each tick while dead: the body is removed 20 ticks after death. */
    protected void onDeathUpdate() { if (++deathTime >= 20) setDead(); }
    protected String getLivingSound() { return null; }
    protected String getHurtSound() { return "damage.hit"; }
    protected String getDeathSound() { return "damage.hit"; }
    protected float getSoundVolume() { return 1.0F; }
    public int getTalkInterval() { return 80; }
    protected boolean canDespawn() { return true; }
    protected int getDropItemId() { return 0; }
    protected void dropFewItems(boolean recentlyHit, int lootingLevel) {}
    public boolean isAIEnabled() { return false; }
    public boolean getCanSpawnHere() { return true; }
    public float yawVelocity;
    public boolean ignoreFrustumCheck;
    public int newPosRotationIncrements;
    /** Client-side interpolation toward a position received from the server. */
    public double newPosX, newPosY, newPosZ, newRotationYaw, newRotationPitch;
    public int scoreValue; // points a killed entity gives its killer
    protected EntityLiving lastAttacker;
    /** The living entity that hurt this one last, or null. */
    public EntityLiving getLastAttacker() { return lastAttacker; }
    protected void onNewPotionEffect(PotionEffect effect) {}
    protected void onChangedPotionEffect(PotionEffect effect) {}
    protected void onFinishedPotionEffect(PotionEffect effect) {}
    public void setPositionAndUpdate(double x, double y, double z) { setPosition(x, y, z); }
}
