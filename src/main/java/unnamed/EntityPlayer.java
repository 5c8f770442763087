/*
 * Models a player as a living entity. Each tick, onLivingUpdate advances item use, sleep, the
 * trailing render position and hunger, and updateLiving sets speeds, swing and entity collisions.
 * Combat runs outward through attackTargetEntityWithItem and inward through attackEntityFrom then
 * damageEntity, scaling damage by difficulty, blocking, potions and armor and sending owned wolves
 * after attackers. Sleep starts with trySleepAt and ends with wakeUpPlayer, which share sleeping,
 * sleepTimer and bedPosition with the tick. Experience, score, spawn point, inventory and food are
 * saved and restored under the same NBT keys, and copyFrom carries them over from another player
 * instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class EntityPlayer extends EntityLiving implements CommandSender {

    /**
     * Holds the held, main and armor slots; most item, damage, armor and harvest queries in this
     * class delegate to it.
     */
    public Inventory inventory = new Inventory(this);

    /**
     * copyFrom replaces this reference with the other player's, so two player objects can end up
     * sharing one ender chest.
     */
    private InventoryEnderChest enderChest = new InventoryEnderChest();

    /**
     * The player's own crafting container. closeScreen and the validity check in onLivingUpdate
     * fall back to it, and onUpdate updates it every tick even while another container is open.
     */
    public Container playerContainer;
    public Container openContainer; // currently active container

    /**
     * Ticked and fed exhaustion only when the world is not remote; copyFrom with copy set adopts
     * the other player's instance rather than a duplicate.
     */
    protected FoodStats foodStats = new FoodStats();
    /**
     * Counted down by one per updateLiving call until it reaches zero; nothing in this class sets
     * it.
     */
    protected int flyToggleTimer = 0;

    public byte moveMode = 0;

    public float prevSwingProgress;
    public float swingProgress;

    public String username;

    /**
     * Counted down by one per onLivingUpdate call while positive; nothing in this class sets it.
     */
    public int cooldownTicks = 0;


    /**
     * The render position trails the real position. onLivingUpdate moves it a quarter of the
     * remaining gap each tick and snaps an axis whose gap is more than 10; the prev values hold
     * last tick's render position.
     */
    public double prevRenderX;
    public double prevRenderY;
    public double prevRenderZ;
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;

    /**
     * True from trySleepAt until wakeUpPlayer. It is saved with the player, and a player loaded
     * while asleep is woken at once.
     */
    protected boolean sleeping;
    /**
     * Bed block set by trySleepAt. isBedValid and wakeUpPlayer read it, and wakeUpPlayer uses it
     * as the spawn point when asked to.
     */
    public BlockPos bedPosition;

    /**
     * Ticks since lying down, capped at 100, which is what isFullyAsleep tests. After waking it
     * keeps rising and wraps to 0 at 110.
     */
    private int sleepTimer;

    /**
     * setBedOrientation puts 1.8 on one of the X and Z offsets by bed direction; cameraOffsetY is
     * not set in this class.
     */
    public float bedOffsetX;
    public float cameraOffsetY;
    public float bedOffsetZ;

    /**
     * Optional respawn point, where null means none. spawnForced only matters while a position is
     * set; see findBedPosition.
     */
    private BlockPos spawnPosition;
    private boolean spawnForced;

    /**
     * Floored block where the current minecart ride began; it is cleared on every tick the player
     * is not riding.
     */
    private BlockPos rideStartPos;

    public PlayerAbilities abilities = new PlayerAbilities();

    public int experienceLevel;
    public int experienceTotal;
    public float experienceProgress;

    /**
     * Stack being eaten, drunk or blocked with, compared by identity against the held stack each
     * tick. itemInUseCount counts the remaining ticks down toward zero.
     */
    private ItemStack itemInUse;
    private int itemInUseCount;

    /**
     * abilitySpeed is not read in this class. walkSpeed becomes landMovementFactor in updateLiving
     * before any sprint bonus.
     */
    protected float abilitySpeed = 0.1f;
    protected float walkSpeed = 0.02f;

    /**
     * ticksExisted value at the last level-up sound, used to keep those sounds at least 100 ticks
     * apart.
     */
    private int lastLevelUpTick = 0;
    /**
     * Non-null while a fishing hook is out; getWeaponAttribute then shows the rod's cast icon.
     */
    public EntityFishHook fishEntity = null;

    /**
     * Builds the crafting container, passing true when the world is not remote, and makes it the
     * open container. It then places the player at the centre of the world spawn block, one block
     * above its Y, with yaw and pitch 0.
     */
    public EntityPlayer(World world) {
        super(world);

        playerContainer = new PlayerCraftingContainer(inventory, !world.isRemote, this);
        openContainer = playerContainer;

        // Eye offset of a standing player. trySleepAt lowers it to 0.2 and onKilledBy to 0.1;
        // setDefaultSize, setDefaultEyeHeight and wakeUpPlayer restore 1.62.
        yOffset = 1.62f;

        BlockPos spawn = world.getSpawnPoint();
        this.resetPositionAndRotation(spawn.x + 0.5D, spawn.y + 1, spawn.z + 0.5D, 0.0F, 0.0F);

        renderType = "humanoid";
        rotationSpeed = 180.0F;
        fireResistance = 20;

        texture = "/mob/char.png";
    }

    /**
     * Full health is 20; setDefaultSize heals to it and needsHealing compares against it.
     */
    @Override
    public int getMaxHealth()
    {
        return 20;
    }


    /**
     * Registers the watched slots: 16 is the bit field behind getPlayerFlag and setPlayerFlag, 17
     * is a byte not read in this class, and 18 is the integer score.
     */
    @Override
    protected void entityInit() {

        super.entityInit();

        dataWatcher.addObject(16, Byte.valueOf((byte)0));
        dataWatcher.addObject(17, Byte.valueOf((byte)0));
        dataWatcher.addObject(18, Integer.valueOf(0));

    }

    /**
     * Returns the ItemStack that is currently being used.
     */
    public ItemStack getItemInUse()
    {
        return itemInUse;
    }

    /**
     * Returns the remaining use count of the item in use.
     */
    public int getItemInUseCount()
    {
        return itemInUseCount;
    }

    /**
     * Returns true if an item is currently being used.
     */
    public boolean isUsingItem()
    {
        return itemInUse != null;
    }

    /**
     * Returns how long the current item has been used, or 0 if no item is in use.
     */
    public int getItemInUseDuration()
    {
        // Elapsed use ticks: a stack with a 32-tick use duration and 20 ticks left gives 12.
        return isUsingItem() ? itemInUse.getMaxItemUseDuration() - itemInUseCount : 0;
    }

    /**
     * Stops using the current item and lets the item react to the remaining use count.
     */
    public void stopUsingItem()
    {
        // The item is told how many ticks were left, so a use released early can react to how far
        // it got before the state is wiped.
        if (itemInUse != null)
        {
            itemInUse.onPlayerStoppedUsing(world, this, itemInUseCount);
        }

        clearItemInUse();
    }

    /**
     * Clears the item in use.
     */
    public void clearItemInUse()
    {
        // On the server this also lowers the eating flag that setItemInUse raised.
        itemInUse = null;
        itemInUseCount = 0;

        if (!world.isRemote)
        {
            setEating(false);
        }
    }

    /**
     * Returns true if the item in use is used for blocking.
     */
    @Override
    public boolean isBlocking()
    {
        // Looks the item up by id to ask for its use action; only the block action counts, so
        // eating or drinking is never blocking.
        return isUsingItem() && Item.itemsById[itemInUse.itemId].getItemUseAction(itemInUse) == EnumAction.block;
    }

    @Override
    public void onLivingUpdate()
    {
        // Use continues only while the used stack is still the very object held. Switching slots
        // or replacing the stack ends the use with no finishing effects.
        if (itemInUse != null)
        {
            ItemStack currentStack = inventory.getCurrentItem();

            if (currentStack == itemInUse)
            {
                // Within the last 25 ticks, effects play on every count divisible by 4 (24, 20,
                // and so on down to 4), tested before the decrement.
                if (itemInUseCount <= 25 && itemInUseCount % 4 == 0)
                {
                    playConsumeEffects(currentStack, 5);
                }

                // The decrement runs on both sides, but completion runs only on the server, when
                // the count reaches exactly zero.
                if (--itemInUseCount == 0 && !world.isRemote)
                {
                    finishUsingItem();
                }
            }
            else
            {
                clearItemInUse();
            }
        }

        if (cooldownTicks > 0)
        {
            --cooldownTicks;
        }

        // The timer climbs to 100 while asleep. After waking it keeps climbing and drops to 0 at
        // 110, so a wake that leaves it at 100 resets it 10 ticks later.
        if (isPlayerSleeping())
        {
            ++sleepTimer;

            if (sleepTimer > 100)
            {
                sleepTimer = 100;
            }

            if (!world.isRemote)
            {
                // A missing bed wakes the player with the timer reset and no spawn change.
                // Daybreak keeps the timer at 100 and sets the spawn at the bed.
                if (!isBedValid())
                {
                    wakeUpPlayer(true, true, false);
                }
                else if (world.isDaytime())
                {
                    wakeUpPlayer(false, true, true);
                }
            }
        }
        else if (sleepTimer > 0)
        {
            ++sleepTimer;

            if (sleepTimer >= 110)
            {
                sleepTimer = 0;
            }
        }

        super.onLivingUpdate();

        // Runs after the superclass update. A container that no longer accepts this player is
        // closed, and the crafting container becomes the open one again.
        if (!world.isRemote && openContainer != null && !openContainer.canUseFor(this))
        {
            closeScreen();
            openContainer = playerContainer;
        }

        // Invulnerable players never keep burning.
        if (isBurning() && abilities.invulnerable)
        {
            extinguish();
        }

        prevRenderX = renderPosX;
        prevRenderY = renderPosY;
        prevRenderZ = renderPosZ;

        // Example: real X 20 and render X 12 give a gap of 8, inside the snap distance, so render
        // X moves by 2 to 14.
        double posDiffX = posX - renderPosX;
        double posDiffY = posY - renderPosY;
        double posDiffZ = posZ - renderPosZ;
        // beyond this distance the trailing render position snaps to the real position
        double snapDistance = 10;

        // Each axis and sign is tested on its own, so only an axis that jumped snaps. Snapping
        // also sets the previous value, so that axis shows no in-between frame.
        if (posDiffX > snapDistance)
        {
            prevRenderX = renderPosX = posX;
        }

        if (posDiffZ > snapDistance)
        {
            prevRenderZ = renderPosZ = posZ;
        }

        if (posDiffY > snapDistance)
        {
            prevRenderY = renderPosY = posY;
        }

        if (posDiffX < -snapDistance)
        {
            prevRenderX = renderPosX = posX;
        }

        if (posDiffZ < -snapDistance)
        {
            prevRenderZ = renderPosZ = posZ;
        }

        if (posDiffY < -snapDistance)
        {
            prevRenderY = renderPosY = posY;
        }

        renderPosX += posDiffX * 0.25D;
        renderPosZ += posDiffZ * 0.25D;
        renderPosY += posDiffY * 0.25D;

        // Adds one play-time unit per living update through the addStatAmount hook.
        addStatAmount(StatList.playOneMinute, 1);

        // Leaving a ride forgets the minecart start point, so the next ride is measured from its
        // own start.
        if (ridingEntity == null)
        {
            rideStartPos = null;
        }

        if (!world.isRemote)
        {
            foodStats.onUpdate(this);
        }
    }

    @Override
    public int getArmorStrength ()
    {
        return abilities.invulnerable ? 0 : 80;
    }

    @Override
    public int getExperienceValue()
    {
        return 10;
    }

    @Override
    public void playSound(String soundName, float volume, float pitch) {
        world.playSoundAtEntity(this, soundName, volume, pitch);
    }

    /**
     * Drink actions play the drink sound. Eat actions spawn particleCount item-crack particles
     * named by item id in front of the eyes, then play the eat sound at volume 0.5 or 1.0. Both
     * the velocity vector and the offset vector are rotated by negative pitch, then negative yaw,
     * in radians, so the spray follows the view.
     */
    protected void playConsumeEffects(ItemStack itemStack, int particleCount)
    {
        if (itemStack.getItemUseAction() == EnumAction.drink)
        {
            playSound("random.drink", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        }

        if (itemStack.getItemUseAction() == EnumAction.eat)
        {
            for (int i = 0; i < particleCount; ++i)
            {
                // Velocity: a small random sideways drift and 0.1 to 0.2 upward, with 0.05 more
                // added at spawn time.
                Vec3 particleMotion = world.getWorldVec3Pool().getVecFromPool((rand.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                particleMotion.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
                particleMotion.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
                // Offset before rotation: up to 0.15 to either side, 0.3 to 0.9 below eye level
                // and 0.6 forward.
                Vec3 particlePos = world.getWorldVec3Pool().getVecFromPool((rand.nextFloat() - 0.5D) * 0.3D, -rand.nextFloat() * 0.6D - 0.3D, 0.6D);
                particlePos.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
                particlePos.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
                particlePos = particlePos.addVector(posX, posY + getEyeHeight(), posZ);
                world.spawnParticle("iconcrack_" + itemStack.getItem().itemId, particlePos.xCoord, particlePos.yCoord, particlePos.zCoord, particleMotion.xCoord, particleMotion.yCoord + 0.05D, particleMotion.zCoord);
            }

            playSound("random.eat", 0.5F + 0.5F * rand.nextInt(2), (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F);
        }
    }

    /**
     * Saves the stack size first, because the item may shrink the held stack in place and return
     * that same object, which an identity check alone would miss.
     */
    protected void finishUsingItem()
    {
        if (itemInUse != null)
        {
            playConsumeEffects(itemInUse, 16);
            int count = itemInUse.stackSize;
            ItemStack itemStack = itemInUse.onItemUseFinish(world, this);

            // Writes back when the item returned a different stack or changed the count, and
            // empties the slot if the result has size 0. Example: eating from a stack of 1 returns
            // size 0, so the held slot becomes null.
            if (itemStack != itemInUse || itemStack != null && itemStack.stackSize != count)
            {
                inventory.mainInventory[inventory.currentItem] = itemStack;

                if (itemStack.stackSize == 0)
                {
                    inventory.mainInventory[inventory.currentItem] = null;
                }
            }

            clearItemInUse();
        }
    }

    /**
     * Status code 9 makes this side complete the item use; other codes go to the superclass.
     */
    @Override
    public void handleStatusUpdate(byte statusCode)
    {
        if (statusCode == 9)
        {
            finishUsingItem();
        }
        else
        {
            super.handleStatusUpdate(statusCode);
        }
    }

    @Override
    protected boolean isDeadOrSleeping()
    {
        return getHealth() <= 0 || isPlayerSleeping();
    }

    protected void closeScreen()
    {
        openContainer = playerContainer;
    }

    /**
     * Detaching the entity the player rides clears the links in both directions; any other entity
     * is handled by the superclass.
     */
    @Override
    public void removePassenger(Entity entity)
    {
        if (ridingEntity == entity)
        {
            dismountEntity(entity);

            if (ridingEntity != null)
            {
                ridingEntity.riddenByEntity = null;
            }

            ridingEntity = null;
        }
        else
        {
            super.removePassenger(entity);
        }
    }

    /**
     * Saves position and rotation before the superclass moves the player with its mount, so the
     * change can be credited as riding distance.
     */
    @Override
    public void updateRiding()
    {
        double posX = this.posX;
        double posY = this.posY;
        double posZ = this.posZ;
        float rotationYaw = this.rotationYaw;
        float rotationPitch = this.rotationPitch;
        super.updateRiding();
        prevSwingProgress = swingProgress;
        swingProgress = 0.0F;
        addRidingStat(this.posX - posX, this.posY - posY, this.posZ - posZ);

        // On an EntityBoat2 the player keeps the look direction it had before the superclass
        // update, while the body's render rotation follows the mount.
        if (ridingEntity instanceof EntityBoat2)
        {
            this.rotationPitch = rotationPitch;
            this.rotationYaw = rotationYaw;
            renderRotation = ((EntityBoat2)ridingEntity).renderRotation;
        }
    }

    /**
     * Restores the standing size of 0.6 by 1.8, the eye offset, full health and a zero death
     * timer; this undoes the shapes set by onKilledBy and trySleepAt.
     */
    @Override
    public void setDefaultSize()
    {
        yOffset = 1.62f;
        setSize(0.6f, 1.8f);
        super.setDefaultSize();
        setHealth(getMaxHealth());
        deathTime = 0;
    }

    /**
     * Death handling here is limited to dropEquipment; dropDeathLoot and dropExperience below are
     * empty overrides.
     */
    @Override
    protected void onDeath()
    {
        dropEquipment();
    }

    @Override
    public void updateLiving()
    {
        if (flyToggleTimer > 0)
        {
            --flyToggleTimer;
        }

        // peaceful difficulty regenerates health
        if (world.difficulty == 0 && getHealth() < getMaxHealth() && ticksExisted % 20 * 12 == 0)
        {
            heal(1);
        }

        // The inventory update and the saved swing value come before the superclass living update.
        inventory.updateInventory();
        prevSwingProgress = swingProgress;
        super.updateLiving();

        // Speeds are rebuilt each tick from the abilities and walkSpeed, so the sprint bonus never
        // compounds. Sprinting adds 30%: walkSpeed 0.02 becomes 0.026.
        moveSpeed = abilities.getWalkSpeed();
        landMovementFactor = walkSpeed;

        if (isSprinting())
        {
            moveSpeed = (float) ((double) moveSpeed + (double) abilities.getWalkSpeed() * 0.3D);
            landMovementFactor = (float) ((double) landMovementFactor + (double) walkSpeed * 0.3D);
        }

        // swingProgress eases 40% of the way toward horizontal speed, capped at 0.1, and toward
        // zero while airborne or dead. cameraPitch eases 80% toward a tilt from falling speed, and
        // toward zero on the ground or when dead.
        float horizontalSpeed = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
        float pitchTarget = (float)Math.atan((double)(-motionY) * 0.2D) * 15.0F;

        if (horizontalSpeed > 0.1f) {
            horizontalSpeed = 0.1f;
        }

        if (!onGround || getHealth() <= 0) {
            horizontalSpeed = 0.0f;
        }

        if (onGround || getHealth() <= 0) {
            pitchTarget = 0.0f;
        }

        swingProgress += (horizontalSpeed - swingProgress) * 0.4f;
        cameraPitch += (pitchTarget - cameraPitch) * 0.8f;

        // Only a living player touches entities: each entity within one block horizontally and
        // half a block vertically of the bounding box that is not dead gets onCollideWithPlayer.
        if (getHealth() > 0)
        {
            List nearbyEntities = world.getEntitiesWithinAABBExcludingEntity(this, boundingBox.expand(1.0D, 0.5D, 1.0D));

            if (nearbyEntities != null)
            {
                for (int i = 0; i < nearbyEntities.size(); ++i)
                {
                    Entity entity = (Entity)nearbyEntities.get(i);

                    if (!entity.isDead)
                    {
                        collideWithEntity(entity);
                    }
                }
            }
        }

    }

    private void collideWithEntity(Entity entity)
    {
        entity.onCollideWithPlayer(this);
    }

    /**
     * The score lives in watched slot 18 rather than a field, so getScore, setScore and addScore
     * all go through the data watcher.
     */
    public int getScore()
    {
        return dataWatcher.getWatchableObjectInt(18);
    }

    public void setScore(int score)
    {
        dataWatcher.updateObject(18, score);
    }

    public void addScore(int amount)
    {
        int score = getScore();
        dataWatcher.updateObject(18, score + amount);
    }

    /**
     * Shrinks the body to 0.2 and lifts it slightly, and drops one scattered apple for the one
     * username the code checks. Then it drops the inventory unless keepInventory is on. With a
     * damage source, the body is pushed 0.1 along the angle attackedAtYaw plus rotationYaw;
     * without one, horizontal motion stops.
     */
    @Override
    public void onKilledBy(DamageSource damageSource)
    {
        super.onKilledBy(damageSource);
        setSize(0.2F, 0.2F);
        setPosition(posX, posY, posZ);
        motionY = 0.10000000149011612D;
        if (username.equals("ExamplePlayer"))
        {
            createDroppedItem(new ItemStack(Item.apple, 1), true);
        }

        // The same keepInventory game rule also decides the death experience penalty and what
        // copyFrom carries over.
        if (!world.getGameRules().getGameRuleBooleanValue("keepInventory"))
        {
            inventory.dropAllItems();
        }

        if (damageSource != null)
        {
            motionX = -MathHelper.cos((attackedAtYaw + rotationYaw) * 3.1415927F / 180.0F) * 0.1F;
            motionZ = -MathHelper.sin((attackedAtYaw + rotationYaw) * 3.1415927F / 180.0F) * 0.1F;
        }
        else
        {
            motionZ = motionX = 0.0D;
        }

        yOffset = 0.1f;
        addStatAmount(StatList.deaths, 1);
    }

    /**
     * Adds the kill amount to the score. Then it increments this player's score under every
     * objective with the total-kill criterion, plus the player-kill criterion when the victim is a
     * player.
     */
    @Override
    public void onKillEntity(Entity entity, int amount)
    {
        addScore(amount);
        Collection collection = getWorldScoreboard().getObjectivesFromCriteria(ObjectiveCriteria.totalKillCount);

        if (entity instanceof EntityPlayer)
        {
            addStatAmount(StatList.playerKills, 1);
            collection.addAll(getWorldScoreboard().getObjectivesFromCriteria(ObjectiveCriteria.playerKillCount));
        }
        else
        {
            addStatAmount(StatList.mobKills, 1);
        }

        for (ScoreObjective scoreObjective : (Collection<ScoreObjective>) collection)
        {
            getWorldScoreboard().getValueFromObjective(getPlayerName(), scoreObjective).increment();
        }
    }

    /**
     * Shift drops the whole held stack, otherwise a single item; with an empty slot the shift case
     * falls back to a count of 1.
     */
    public EntityItem dropSelectedItem(boolean shiftHeld)
    {
        return createDroppedItem(inventory.takeFromSlot(inventory.currentItem, shiftHeld && inventory.getCurrentItem() != null ? inventory.getCurrentItem().stackSize : 1), false);
    }

    public EntityItem dropItem(ItemStack itemStack)
    {
        return createDroppedItem(itemStack, false);
    }

    /**
     * A null stack returns null and spawns nothing. Otherwise the item appears at posY minus 0.3
     * plus getEyeHeight with a pickup delay of 40, and each drop adds one to itemsDropped.
     */
    public EntityItem createDroppedItem(ItemStack itemStack, boolean scatter)
    {
        if (itemStack == null)
        {
            return null;
        }
        else
        {
            EntityItem entityItem = new EntityItem(world, posX, posY - (double)0.3F + (double)getEyeHeight(), posZ, itemStack);
            entityItem.pickupDelay = 40;
            float f = 0.1F;
            float f2;

            // Scatter throws in a random horizontal direction at a speed of up to 0.5, with 0.2
            // upward.
            if (scatter)
            {
                f = rand.nextFloat() * 0.5F;
                f2 = rand.nextFloat() * (float)Math.PI * 2.0F;
                entityItem.motionX = -MathHelper.sin(f2) * f;
                entityItem.motionZ = MathHelper.cos(f2) * f;
                entityItem.motionY = 0.20000000298023224D;
            }
            else
            {
                // A normal drop is thrown along the look vector at 0.3 with 0.1 extra lift: yaw 0
                // and pitch 0 give motion (0, 0.1, 0.3). Jitter of up to 0.02 horizontally and
                // between -0.1 and 0.1 vertically follows.
                f = 0.3F;
                entityItem.motionX = (double)(-MathHelper.sin((rotationYaw / 180.0F) * (float)Math.PI) * MathHelper.cos((rotationPitch / 180.0F) * (float)Math.PI) * f);
                entityItem.motionZ = (double)(MathHelper.cos((rotationYaw / 180.0F) * (float)Math.PI) * MathHelper.cos((rotationPitch / 180.0F) * (float)Math.PI) * f);
                entityItem.motionY = (double)(-MathHelper.sin((rotationPitch / 180.0F) * (float)Math.PI) * f + 0.1F);
                f2 = 0.02F;
                float f3 = rand.nextFloat() * (float)Math.PI * 2.0F;
                f2 *= rand.nextFloat();
                entityItem.motionX += Math.cos((double)f3) * (double)f2;
                entityItem.motionY += (double)((rand.nextFloat() - rand.nextFloat()) * 0.1F);
                entityItem.motionZ += Math.sin((double)f3) * (double)f2;
            }

            spawnItemEntity(entityItem);
            addStatAmount(StatList.itemsDropped, 1);
            return entityItem;
        }
    }

    /**
     * Overridable step that puts the dropped item into the world; createDroppedItem returns the
     * entity either way.
     */
    protected void spawnItemEntity(EntityItem entityItem) {
        world.spawnEntityInWorld(entityItem);
    }

    /**
     * Starts from the inventory's strength against the block and adds efficiency only when that
     * strength is above 1. It then scales for haste and mining fatigue and divides by 5 each for
     * being under water without aqua affinity and for being off the ground.
     */
    public float getDigSpeed(Block block, boolean isSneaking)
    {
        float digTimeMultiplier = inventory.getStrVsBlock(block);

        if (digTimeMultiplier > 1.0F)
        {
            int efficency = EnchantmentHelper.getEfficiencyModifier(this);
            ItemStack mainHandStack = inventory.getCurrentItem();

            if (efficency > 0 && mainHandStack != null)
            {
                // The bonus is level squared plus one: efficiency 2 adds 5, so a strength of 8
                // becomes 13.
                float efficiencyBonus = efficency * efficency + 1;

                if (mainHandStack.canHarvestBlock(block) || digTimeMultiplier > 1.0F)
                {
                    digTimeMultiplier += efficiencyBonus;
                }
                else
                {
                    digTimeMultiplier += efficiencyBonus * 0.08F;
                }
            }
        }

        // Haste multiplies by 1 plus 0.2 per level, so amplifier 0 turns 13 into 15.6. Mining
        // fatigue subtracts 0.2 per level instead.
        if (isPotionActive(Effects.haste))
        {
            digTimeMultiplier *= 1.0F + (getActivePotionEffect(Effects.haste).getAmplifier() + 1) * 0.2F;
        }

        if (isPotionActive(Effects.miningFatigue))
        {
            digTimeMultiplier *= 1.0F - (getActivePotionEffect(Effects.miningFatigue).getAmplifier() + 1) * 0.2F;
        }

        // Both penalties can apply at once, dividing by 25 in all.
        if (isInsideOfMaterial(Material.water) && !EnchantmentHelper.getAquaAffinityModifier(this))
        {
            digTimeMultiplier /= 5.0F;
        }

        if (!onGround)
        {
            digTimeMultiplier /= 5.0F;
        }

        return digTimeMultiplier;
    }

    public boolean canHarvestBlock(Block block)
    {
        return inventory.canHarvestBlock(block);
    }


    /**
     * Reads the keys writeEntityToNBT writes; the superclass reads its own data first, so posX and
     * posY are already loaded when the bed position is derived below.
     */
    @Override
    public void readEntityFromNBT(NBTTagCompound nbt)
    {
        super.readEntityFromNBT(nbt);
        NBTTagList inventoryNbt = nbt.getTagList("Inventory");
        inventory.readFromNBT(inventoryNbt);
        inventory.currentItem = nbt.getInteger("SelectedItemSlot");
        sleeping = nbt.getBoolean("Sleeping");
        sleepTimer = nbt.getShort("SleepTimer");
        experienceProgress = nbt.getFloat("XpP");
        experienceLevel = nbt.getInteger("XpLevel");
        experienceTotal = nbt.getInteger("XpTotal");
        setScore(nbt.getInteger("Score"));

        // A player saved asleep is woken at once on load. Its bed is taken to be the floored block
        // it stands in, and the timer is reset without setting spawn.
        if (sleeping)
        {
            bedPosition = new BlockPos(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
            wakeUpPlayer(true, true, false);
        }

        // The spawn point is restored only when all three coordinates are present; otherwise the
        // fields keep their current values.
        if (nbt.hasKey("SpawnX") && nbt.hasKey("SpawnY") && nbt.hasKey("SpawnZ"))
        {
            spawnPosition = new BlockPos(nbt.getInteger("SpawnX"), nbt.getInteger("SpawnY"), nbt.getInteger("SpawnZ"));
            spawnForced = nbt.getBoolean("SpawnForced");
        }

        foodStats.readNBT(nbt);
        abilities.readFromNbt(nbt);
        // Ender items are optional, so data saved without them still loads.
        if (nbt.hasKey("EnderItems"))
        {
            NBTTagList enderList = nbt.getTagList("EnderItems");
            enderChest.loadFromNBT(enderList);
        }
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound nbt)
    {
        super.writeEntityToNBT(nbt);
        nbt.setTag("Inventory", inventory.writeToNBT(new NBTTagList()));
        nbt.setInteger("SelectedItemSlot", inventory.currentItem);
        nbt.setBoolean("Sleeping", sleeping);
        nbt.setShort("SleepTimer", (short)sleepTimer);
        nbt.setFloat("XpP", experienceProgress);
        nbt.setInteger("XpLevel", experienceLevel);
        nbt.setInteger("XpTotal", experienceTotal);
        nbt.setInteger("Score", getScore());

        // Spawn keys are written only while a spawn is set, matching the presence check in
        // readEntityFromNBT.
        if (spawnPosition != null)
        {
            nbt.setInteger("SpawnX", spawnPosition.x);
            nbt.setInteger("SpawnY", spawnPosition.y);
            nbt.setInteger("SpawnZ", spawnPosition.z);
            nbt.setBoolean("SpawnForced", spawnForced);
        }

        foodStats.writeNBT(nbt);
        abilities.writeToNbt(nbt);
        nbt.setTag("EnderItems", enderChest.saveToNBT());
    }

    /**
     * The GUI hooks here and below have empty bodies and do nothing unless a subclass overrides
     * them.
     */
    public void displayGUIChest(ItemStorage inventory) {}

    public void displayGUIHopper(TileEntityHopper hopper) {}

    public void displayGUIHopperMinecart(MinecartHopper minecartHopper) {}

    public void displayGUIEnchantment(int x, int y, int z, String name) {}

    public void displayGUIAnvil(int x, int y, int z) {}

    public void displayGUIWorkbench(int x, int y, int z) {}

    @Override
    public float getEyeHeight()
    {
        return 0.12f;
    }

    /**
     * Resets the eye offset to the standing value; wakeUpPlayer calls it before using yOffset in
     * the stand-up height.
     */
    protected void setDefaultEyeHeight() {
        yOffset = 1.62f;
    }

    /**
     * Applies incoming damage; returns false when the damage is ignored.
     */
    @Override
    public boolean attackEntityFrom(DamageSource damageSource, int damage)
    {
        // Rejects damage in this order: entity-level invulnerability, ability invulnerability
        // except for sources where isCreativePlayer is true, and a dead player. A sleeping player
        // is woken on the server before the damage is scaled.
        if (isInvulnerable())
        {
            return false;
        }
        else if (abilities.invulnerable && !damageSource.isCreativePlayer())
        {
            return false;
        }
        else
        {
            recentlyHitTimer = 0;

            if (getHealth() <= 0)
            {
                return false;
            }
            else
            {
                if (isPlayerSleeping() && !world.isRemote)
                {
                    wakeUpPlayer(true, true, false);
                }

                // Difficulty scaling: 0 makes the damage 0, 1 halves it and adds one, 2 keeps it,
                // and 3 multiplies by 1.5 with integer division. Damage 6 becomes 0, 4, 6 or 9.
                if (damageSource.isDifficultyScaled())
                {
                    if (world.difficulty == 0)
                    {
                        damage = 0;
                    }

                    if (world.difficulty == 1)
                    {
                        damage = damage / 2 + 1;
                    }

                    if (world.difficulty == 3)
                    {
                        damage = damage * 3 / 2;
                    }
                }

                // Zero damage, whether from scaling or from the caller, is reported as not
                // applied.
                if (damage == 0)
                {
                    return false;
                }
                else
                {
                    Entity entity = damageSource.getSource();

                    // An arrow with a shooter credits the shooter, so wolves turn on the archer
                    // rather than the arrow.
                    if (entity instanceof EntityArrow && ((EntityArrow)entity).shootingEntity != null)
                    {
                        entity = ((EntityArrow)entity).shootingEntity;
                    }

                    if (entity instanceof EntityLiving)
                    {
                        commandPetsAttack((EntityLiving)entity, false);
                    }

                    addStatAmount(StatList.damageTaken, damage);
                    return super.attackEntityFrom(damageSource, damage);
                }
            }
        }
    }

    /**
     * Players on different teams, including one with no team, may always attack. On the same team
     * it depends on friendly fire, and two players with no team compare equal and may attack.
     */
    public boolean canAttackPlayer(EntityPlayer player)
    {
        ScorePlayerTeam thisTeam = getTeam();
        return thisTeam != player.getTeam() ? true : (thisTeam != null ? thisTeam.getAllowFriendlyFire() : true);
    }

    /**
     * Sends this player's tamed wolves after the target. It does nothing for a villager or golem
     * target, a tamed wolf owned by this username, or a player that canAttackPlayer protects.
     * Wolves are searched in a one-block box at the player's position, grown by 16 horizontally
     * and 4 vertically.
     */
    protected void commandPetsAttack(EntityLiving target, boolean isProjectile)
    {
        if (target instanceof EntityVillager || target instanceof GolemEntity)
        {
            return;
        }
        else
        {
            if (target instanceof EntityWolf)
            {
                EntityWolf wolf = (EntityWolf)target;

                if (wolf.isTamed() && username.equals(wolf.getOwnerName()))
                {
                    return;
                }
            }

            if (target instanceof EntityPlayer && !canAttackPlayer((EntityPlayer) target))
            {
                return;
            }
            else
            {
                List nearbyEntities = world.getEntitiesWithinAABB(EntityWolf.class, AxisAlignedBB.getAABBPool().getAABB(posX, posY, posZ, (double)(posX + 1.0F), (double)(posY + 1.0F), (double)(posZ + 1.0F)).expand(16.0D, 4.0D, 16.0D));
                Iterator iterator = nearbyEntities.iterator();

                while (iterator.hasNext())
                {
                    EntityWolf entityWolf = (EntityWolf)iterator.next();

                    // Only tamed wolves owned by this username whose owner is in the world respond.
                    // For projectile calls, sitting wolves are left sitting.
                    if (entityWolf.isTamed() && entityWolf.getOwner() != null && username.equals(entityWolf.getOwnerName()) && (!isProjectile || !entityWolf.isSitting()))
                    {
                        // Each responding wolf is made to stand before it gets the target.
                        entityWolf.setSitting(false);
                        entityWolf.setAttackTarget(target);
                    }
                }
            }
        }
    }

    @Override
    protected void damageArmor(int damage)
    {
        inventory.damageArmor(damage);
    }

    /**
     * Returns the total armor value of the inventory.
     */
    @Override
    public int getTotalArmorValue()
    {
        return inventory.getArmorValue();
    }

    /**
     * Fraction of armor slots holding any stack, whatever its size: 1 filled of 4 gives 0.25.
     */
    public float getArmorFillRatio()
    {
        int filledCount = 0;
        ItemStack[] armor = inventory.armorInventory;
        for (int i = 0; i < armor.length; ++i)
        {
            if (armor[i] != null)
            {
                ++filledCount;
            }
        }
        return (float) filledCount / inventory.armorInventory.length;
    }

    /**
     * Damage dealt to the mob. Affected by armor.
     */
    @Override
    protected void damageEntity(DamageSource damageSource, int damage)
    {
        // The order matters: blocking halves first, then potion and armor reduction, then
        // exhaustion, then the health change. The combat tracker gets the health from before the
        // hit.
        if (isInvulnerable())
        {
            return;
        }

        // blocking halves blockable damage
        if (!damageSource.isUnblockable() && isBlocking())
        {
            // Shift binds after addition, so this is (1 + damage) / 2 rounded down: 5 becomes 3
            // and 4 becomes 2.
            damage = 1 + damage >> 1;
        }

        damage = applyArmorCalculations(damageSource, applyPotionDamageCalculations(damageSource, damage));

        addExhaustion(damageSource.getHungerDamage());

        int health = getHealth();
        setHealth(getHealth() - damage);

        combatTracker.recordDamage(damageSource, health, damage);
    }

    public void displayGUITileEntity(TileEntity tileEntity)
    {

    }

    public void displayGUIDispenser(TileEntityDispenser dispenser)
    {

    }

    public void displayGUIBrewingStand(TileEntityBrewingStand brewingStand)
    {

    }

    public void displayGUIBeacon(BeaconEntity beacon)
    {

    }

    public void displayGUIFurnace(TileEntityFurnace furnace)
    {

    }

    public void displayGUIMerchant(TileEntitySign sign, String name)
    {

    }

    public void displayGUIBook(ItemStack itemStack)
    {

    }

    /**
     * The entity's own interaction wins; only if it declines does the held item try to act on a
     * living entity.
     */
    public boolean useItemOnEntity(Entity entity)
    {
        if (entity.canInteractWith(this))
        {
            return true;
        }

        ItemStack currentItem = getCurrentEquippedItem();

        if (currentItem != null && entity instanceof EntityLiving)
        {
            // in instant-build mode the held stack is not consumed
            if (abilities.isCreativeMode)
            {
                currentItem = currentItem.copy();
            }

            if (currentItem.interactWithEntity((EntityLiving)entity))
            {
                // The held slot is emptied once the item uses up the stack; in creative mode the
                // item acted on a copy, so nothing is cleared.
                if (currentItem.stackSize <= 0 && !abilities.isCreativeMode)
                {
                    clearHeldItem();
                }

                return true;
            }
        }

        return false;
    }

    public ItemStack getCurrentEquippedItem()
    {
        return inventory.getCurrentItem();
    }

    public void clearHeldItem()
    {
        inventory.setSlot(inventory.currentItem, null);
    }

    /**
     * A standing player gives 1.12; the value follows yOffset, so it drops while sleeping or dead.
     */
    @Override
    public double getMountedYOffset()
    {
        return yOffset - 0.5F;
    }

    /**
     * Skips targets that cannot be picked or are invulnerable. The attack runs only if the base
     * strength or the enchantment bonus is positive, and it then costs 0.3 exhaustion whether or
     * not it lands.
     */
    public void attackTargetEntityWithItem(Entity entity)
    {
        if (!entity.isPickable())
        {
            return;
        }

        if (entity.isInvulnerable())
        {
            return;
        }

        int hitStrength = inventory.getDamageVsEntity(entity);

        // Strength adds 3 shifted left by the amplifier (3, 6, 12, and so on); weakness subtracts
        // 2 shifted the same way (2, 4, 8).
        if (isPotionActive(Effects.strength))
        {
            hitStrength += 3 << getActivePotionEffect(Effects.strength).getAmplifier();
        }

        if (isPotionActive(Effects.weakness))
        {
            hitStrength -= 2 << getActivePotionEffect(Effects.weakness).getAmplifier();
        }

        int knockback = 0;
        int enchantmentModifier = 0;

        if (entity instanceof EntityLiving)
        {
            enchantmentModifier = EnchantmentHelper.getEnchantmentDamageModifier(this, (EntityLiving)entity);
            knockback += EnchantmentHelper.getKnockbackModifier(this, (EntityLiving)entity);
        }
        // Sprinting adds one knockback level on top of the enchantment's.
        if (isSprinting())
        {
            ++knockback;
        }

        if (hitStrength > 0 || enchantmentModifier > 0)
        {
            // falling, airborne and otherwise unhindered hits are critical
            boolean isCritical = fallDistance > 0.0F && !onGround && !isOnLadder() && !isInWater() && !isPotionActive(Effects.blindness) && ridingEntity == null && entity instanceof EntityLiving;

            // A critical adds a random 0 to hitStrength / 2 + 1: a base of 6 gains 0 to 4.
            if (isCritical && hitStrength > 0)
            {
                hitStrength += rand.nextInt(hitStrength / 2 + 2);
            }

            int totalDamage = hitStrength + enchantmentModifier;
            boolean setOnFire = false;
            int fireAspectLevel = EnchantmentHelper.getFireAspectModifier(this);

            // The target is set burning for 1 before the hit only when fire aspect applies and it
            // was not already burning; setOnFire records this so a hit that does not land can put
            // the fire out again.
            if (entity instanceof EntityLiving && fireAspectLevel > 0 && !entity.isBurning())
            {
                setOnFire = true;
                entity.setFire(1);
            }

            boolean attackLanded = entity.attackEntityFrom(DamageSource.causePlayerDamage(this), totalDamage);

            if (attackLanded)
            {
                if (knockback > 0)
                {
                    // Knockback pushes the target along the attacker's yaw at 0.5 per level with
                    // 0.1 lift. It costs the attacker 40% of its horizontal speed and its sprint.
                    entity.addVelocity((double)(-MathHelper.sin((rotationYaw * (float)Math.PI) / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.cos((rotationYaw * (float)Math.PI) / 180.0F) * (float)knockback * 0.5F));
                    motionX *= 0.6D;
                    motionZ *= 0.6D;
                    setSprinting(false);
                }

                if (isCritical)
                {
                    onCriticalHit(entity);
                }

                if (enchantmentModifier > 0)
                {
                    onEnchantmentCritical(entity);
                }

                // Overkill is awarded at 18 or more total damage, including the enchantment bonus.
                if (totalDamage >= 18)
                {
                    addStat(AchievementList.overkill);
                }

                setLastAttackedEntity(entity);

                if (entity instanceof EntityLiving)
                {
                    EnchantmentThorns.applyThornsEnchantment(this, (EntityLiving)entity, rand);
                }
            }

            ItemStack heldItem = getCurrentEquippedItem();
            // dragon parts forward the hit to their owner
            Entity target = entity;

            if (entity instanceof DragonPart)
            {
                DragonPartHost dragon = ((DragonPart)entity).owner;
                if (dragon != null && dragon instanceof EntityLiving)
                {
                    target = (EntityLiving)dragon;
                }
            }

            // The held item's hit effect uses the resolved owner, while the stats, the wolf call
            // and the fire below use the entity actually struck.
            if (heldItem != null && target instanceof EntityLiving)
            {
                heldItem.hitEntity((EntityLiving)target, this);

                if (heldItem.stackSize <= 0)
                {
                    clearHeldItem();
                }
            }

            if (entity instanceof EntityLiving)
            {
                if (entity.isEntityAlive())
                {
                    // Aliveness is checked after the hit, so wolves are not sent after a target
                    // already killed; passing true leaves sitting wolves seated.
                    commandPetsAttack((EntityLiving)entity, true);
                }

                addStatAmount(StatList.damageDealt, totalDamage);

                // A landed hit burns the target for 4 per fire aspect level (level 2 gives 8);
                // otherwise the temporary fire set above is removed.
                if (fireAspectLevel > 0 && attackLanded)
                {
                    entity.setFire(fireAspectLevel * 4);
                }
                else if (setOnFire)
                {
                    entity.extinguish();
                }
            }

            addExhaustion(0.3F);
        }
    }


    /**
     * Empty effect hooks, called from attackTargetEntityWithItem, for subclasses to fill.
     */
    public void onCriticalHit(Entity entity)
    {
    }

    public void onEnchantmentCritical(Entity entity)
    {
    }

    public void spawnSweepParticles()
    {
    }


    /**
     * After the entity update, both the crafting container and any other open container are
     * updated.
     */
    @Override
    public void onUpdate() {

        super.onUpdate();
        playerContainer.updateMovement(this);

        if (openContainer != null) {
            openContainer.updateMovement(this);
        }
    }

    /**
     * A sleeping player always reports false here.
     */
    @Override
    public boolean isInsideOpaqueBlock()
    {
        return !sleeping && super.isInsideOpaqueBlock();
    }

    public boolean isInvulnerableToFire()
    {
        return false;
    }

    /**
     * On the server, checks run in order and return the first failure: already asleep or dead, a
     * dimension without respawn, daytime, a bed more than 3 blocks away horizontally or 2
     * vertically, then any monster within 8 horizontally and 5 vertically of the bed. A remote
     * world skips the checks and always lies down.
     */
    public SleepResult trySleepAt(int x, int y, int z) {
        if (!world.isRemote) {
            if (isPlayerSleeping() || !isEntityAlive()) {
                return SleepResult.OTHER_PROBLEM;
            }

            if (!world.provider.canRespawnHere()) {
                return SleepResult.NOT_POSSIBLE_HERE;
            }

            if (world.isDaytime()) {
                return SleepResult.NOT_POSSIBLE_NOW;
            }

            if (Math.abs(posX - x) > 3D || Math.abs(posY - y) > 2D || Math.abs(posZ - z) > 3D) {
                return SleepResult.TOO_FAR_AWAY;
            }

            double horizontalRange = 8D;
            double verticalRange = 5D;
            List nearbyMonsters = world.getEntitiesWithinAABB(MonsterEntity.class, AxisAlignedBB.getAABBPool().getAABB(x - horizontalRange, y - verticalRange, z - horizontalRange, x + horizontalRange, y + verticalRange, z + horizontalRange));
            if (!nearbyMonsters.isEmpty()) {
                return SleepResult.NOT_SAFE;
            }
        }

        // Lying down shrinks the body to 0.2 by 0.2 and lowers the eye offset.
        setSize(0.2f, 0.2f);
        yOffset = 0.2f;

        if (world.blockExists(x, y, z))
        {
            // The player lies 0.9375 above the bed block, shifted toward one edge by direction: 0
            // gives Z 0.9, 1 gives X 0.1, 2 gives Z 0.1 and 3 gives X 0.9. A bed position that
            // does not exist uses the centre.
            int direction = BlockBed.getDirection(world.getBlockMetadata(x, y, z));
            float offsetX = 0.5F;
            float offsetZ = 0.5F;

            switch(direction)
            {
                case 0:
                    offsetZ = 0.9F;
                    break;

                case 1:
                    offsetX = 0.1F;
                    break;

                case 2:
                    offsetZ = 0.1F;
                    break;

                case 3:
                    offsetX = 0.9F;
            }

            setBedOrientation(direction);
            setPosition((float)x + offsetX, (float)y + 0.9375F, (float)z + offsetZ);
        }
        else
        {
            setPosition((float)x + 0.5F, (float)y + 0.9375F, (float)z + 0.5F);
        }

        sleeping = true;
        sleepTimer = 0;
        bedPosition = new BlockPos(x, y, z);
        // All motion stops, and on the server the world recounts its sleeping players.
        motionX = motionY = motionZ = 0.0D;

        if (!world.isRemote)
        {
            world.updateAllPlayersSleepingFlag();
        }

        return SleepResult.OK;
    }

    /**
     * Zeroes both offsets, then sets one to plus or minus 1.8 by direction, with the opposite sign
     * to the shift trySleepAt gives the body: direction 0 gives Z -1.8.
     */
    private void setBedOrientation(int direction)
    {
        bedOffsetX = 0.0F;
        bedOffsetZ = 0.0F;

        switch(direction)
        {
            case 0:
                bedOffsetZ = -1.8F;
                break;

            case 1:
                bedOffsetX = 1.8F;
                break;

            case 2:
                bedOffsetZ = 1.8F;
                break;

            case 3:
                bedOffsetX = -1.8F;
        }
    }

    /**
     * Restores the standing size and eye height first, because the stand-up Y adds yOffset plus
     * 0.1 to the chosen block's Y.
     */
    public void wakeUpPlayer(boolean resetSleepTimer, boolean updateSleepingFlag, boolean setSpawn)
    {
        setSize(0.6F, 1.8F);
        setDefaultEyeHeight();
        BlockPos bedPos = bedPosition;

        // Only an existing bed block is marked free and used to find a stand-up spot; if none is
        // found the player stands on top of the bed. With no bed block, the position is left as it
        // is.
        if (bedPos != null && world.getBlockId(bedPos.x, bedPos.y, bedPos.z) == Block.bedBlock.blockId)
        {
            BlockBed.setBedOccupied(world, bedPos.x, bedPos.y, bedPos.z, false);
            BlockPos standUpPos = BlockBed.findStandUpPosition(world, bedPos.x, bedPos.y, bedPos.z, 0);

            if (standUpPos == null)
            {
                standUpPos = new BlockPos(bedPos.x, bedPos.y + 1, bedPos.z);
            }

            setPosition((float)standUpPos.x + 0.5F, (float)standUpPos.y + yOffset + 0.1F, (float)standUpPos.z + 0.5F);
        }

        sleeping = false;

        if (!world.isRemote && updateSleepingFlag)
        {
            world.updateAllPlayersSleepingFlag();
        }

        // Passing false leaves the timer at 100, so the after-wake count in onLivingUpdate resets
        // it 10 ticks later.
        if (resetSleepTimer)
        {
            sleepTimer = 0;
        }
        else
        {
            sleepTimer = 100;
        }

        // The spawn becomes the bed block itself, not forced.
        if (setSpawn)
        {
            setSpawnPoint(bedPosition, false);
        }
    }

    /**
     * Called from onLivingUpdate only while asleep, when trySleepAt or readEntityFromNBT has set
     * bedPosition.
     */
    private boolean isBedValid()
    {
        return world.getBlockId(bedPosition.x, bedPosition.y, bedPosition.z) == Block.bedBlock.blockId;
    }

    /**
     * Queues the chunks around the spawn, then chooses where to respawn: the bed's stand-up
     * position if a bed is there, the spawn itself if forced and both it and the block above are
     * neither solid nor liquid, otherwise null.
     */
    public static BlockPos findBedPosition(World world, BlockPos spawnPos, boolean forced)
    {
        ChunkLoadQueue chunkLoader = world.getChunkLoadQueue();

        // The four corner chunks cover 3 blocks either side: spawn X 14 spans 11 to 17, so chunks
        // 0 and 1. When the span stays in one chunk, the same chunk is queued more than once.
        int minChunkX = (spawnPos.x - 3) >> 4;
        int minChunkZ = (spawnPos.z - 3) >> 4;
        int maxChunkX = (spawnPos.x + 3) >> 4;
        int maxChunkZ = (spawnPos.z + 3) >> 4;
        chunkLoader.queueChunk(minChunkX, minChunkZ);
        chunkLoader.queueChunk(maxChunkX, minChunkZ);
        chunkLoader.queueChunk(minChunkX, maxChunkZ);
        chunkLoader.queueChunk(maxChunkX, maxChunkZ);

        if (world.getBlockId(spawnPos.x, spawnPos.y, spawnPos.z) != Block.bedBlock.blockId)
        {
            // without a bed a forced spawn is kept only if there is room to stand
            Material floorMaterial = world.getBlockMaterial(spawnPos.x, spawnPos.y, spawnPos.z);
            Material headMaterial = world.getBlockMaterial(spawnPos.x, spawnPos.y + 1, spawnPos.z);
            boolean floorFree = !floorMaterial.isSolid() && !floorMaterial.isLiquid();
            boolean headFree = !headMaterial.isSolid() && !headMaterial.isLiquid();
            return forced && floorFree && headFree ? spawnPos : null;
        }
        else
        {
            return BlockBed.findStandUpPosition(world, spawnPos.x, spawnPos.y, spawnPos.z, 0);
        }
    }

    /**
     * Maps the bed direction to a yaw: 0 gives 90, 1 gives 0, 2 gives 270 and 3 gives 180; no bed
     * position or another direction gives 0.
     */
    public float getBedOrientationDegrees()
    {
        if (bedPosition != null)
        {
            int direction = BlockBed.getDirection(world.getBlockMetadata(bedPosition.x, bedPosition.y, bedPosition.z));

            switch(direction)
            {
                case 0:
                    return 90.0F;

                case 1:
                    return 0.0F;

                case 2:
                    return 270.0F;

                case 3:
                    return 180.0F;
            }
        }

        return 0.0F;
    }

    @Override
    public boolean isPlayerSleeping() {
        return sleeping;
    }

    /**
     * True once the player has lain for 100 updates, the timer's cap.
     */
    public boolean isFullyAsleep()
    {
        return sleeping && sleepTimer >= 100;
    }

    public int getSleepTimer() {
        return sleepTimer;
    }

    /**
     * Tests one bit of watched byte 16: flag 1 tests mask 2, which isSneaking reads.
     */
    protected boolean getPlayerFlag(int flag) {
        return (dataWatcher.getWatchableObjectByte(16) & 1 << flag) != 0;
    }

    /**
     * Sets or clears one bit and leaves the others: byte 5 with flag 1 set becomes 7, and with it
     * cleared stays 5.
     */
    protected void setPlayerFlag(int flag, boolean apply) {
        byte playerFlag = dataWatcher.getWatchableObjectByte(16);

        if (apply) {
            dataWatcher.updateObject(16, Byte.valueOf((byte)(playerFlag | 1 << flag)));
        }
        else {
            dataWatcher.updateObject(16, Byte.valueOf((byte)(playerFlag & ~(1 << flag))));
        }
    }

    public void displayChatMessage(String message) {

    }

    public BlockPos getSpawnPosition() {
        return spawnPosition;
    }

    public boolean isSpawnForced() {
        return spawnForced;
    }

    /**
     * Stores a new BlockPos built from pos; a null position clears both the spawn and its forced
     * flag.
     */
    public void setSpawnPoint(BlockPos pos, boolean force) {

        if (pos != null) {
            spawnPosition = new BlockPos(pos);
            spawnForced = force;
        }
        else {
            spawnPosition = null;
            spawnForced = false;
        }
    }

    public void addStat(StatBase statBase)
    {
        addStatAmount(statBase, 1);
    }

    /**
     * Overridable hook with an empty body, so every stat call in this class records nothing unless
     * a subclass overrides it.
     */
    public void addStatAmount(StatBase statBase, int amount)
    {
    }

    /**
     * Each jump costs 0.8 exhaustion when sprinting and 0.2 otherwise.
     */
    @Override
    protected void onJump()
    {
        super.onJump();
        addStatAmount(StatList.jumpStat, 1);

        if (isSprinting())
        {
            addExhaustion(0.8F);
        }
        else
        {
            addExhaustion(0.2F);
        }
    }

    /**
     * While flying and not riding, the superclass move runs with the fly speed swapped into
     * landMovementFactor, which is restored afterwards. Vertical motion is then set to 60% of its
     * value before the move, and the displacement is credited as a movement stat.
     */
    @Override
    public void moveEntityWithHeading(float strafe, float forward)
    {
        double posX = this.posX;
        double posY = this.posY;
        double posZ = this.posZ;

        if (abilities.isFlying && ridingEntity == null)
        {
            double motionY = this.motionY;
            float landMovementFactor = this.landMovementFactor;
            this.landMovementFactor = abilities.getFlySpeed();
            super.moveEntityWithHeading(strafe, forward);
            this.motionY = motionY * 0.6D;
            this.landMovementFactor = landMovementFactor;
        }
        else {
            super.moveEntityWithHeading(strafe, forward);
        }

        addMovementStat(this.posX - posX, this.posY - posY, this.posZ - posZ);
    }

    /**
     * Distances are counted in rounded hundredths of a block: dx 0.3 and dz 0.4 give 50. Riding
     * returns early because updateRiding credits it instead.
     */
    public void addMovementStat(double dx, double dy, double dz)
    {
        if (ridingEntity != null)
        {
            return;
        }

        byte flightThreshold = 25;
        int distance;

        // Fully submerged movement counts 3D distance as swimming; in water otherwise, horizontal
        // distance counts as diving. Both cost 0.015 exhaustion per block, so 50 hundredths cost
        // 0.0075.
        if (isInsideOfMaterial(Material.water))
        {
            distance = Math.round(MathHelper.sqrt(dx * dx + dy * dy + dz * dz) * 100.0F);
            if (distance > 0)
            {
                addStatAmount(StatList.swimDistance, distance);
                addExhaustion(0.015F * (float)distance * 0.01F);
            }
        }
        else if (isInWater())
        {
            distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0F);
            if (distance > 0)
            {
                addStatAmount(StatList.diveDistance, distance);
                addExhaustion(0.015F * (float)distance * 0.01F);
            }
        }
        else if (isOnLadder())
        {
            // Ladders count upward movement only.
            if (dy > 0.0D)
            {
                addStatAmount(StatList.climbDistance, (int)Math.round(dy * 100.0D));
            }
        }
        else if (onGround)
        {
            distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0F);
            if (distance > 0)
            {
                addStatAmount(StatList.walkDistance, distance);
                // Walking costs 0.01 exhaustion per block and sprinting about 0.1.
                if (isSprinting())
                {
                    addExhaustion(0.099999994f * (float)distance * 0.01F);
                }
                else
                {
                    addExhaustion(0.01f * (float)distance * 0.01F);
                }
            }
        }
        else
        {
            // In the air, only more than 25 hundredths per move (0.25 blocks) counts as flight, so
            // small hops add nothing.
            distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0F);
            if (distance > flightThreshold)
            {
                addStatAmount(StatList.flightDistance, distance);
            }
        }
    }

    /**
     * Credits the rounded 3D ride distance in hundredths to the stat for the mount type; other
     * mount types add nothing.
     */
    private void addRidingStat(double dx, double dy, double dz)
    {
        if (ridingEntity != null)
        {
            int distance = Math.round(MathHelper.sqrt(dx * dx + dy * dy + dz * dz) * 100.0F);
            if (distance > 0)
            {
                if (ridingEntity instanceof EntityMinecart)
                {
                    addStatAmount(StatList.minecartDistance, distance);
                    // the achievement needs a long ride away from where riding started
                    if (rideStartPos == null)
                    {
                        // The first minecart move records the start block. Once the squared
                        // distance from it reaches 1,000,000, which is 1000 blocks, each later
                        // move adds the achievement again.
                        rideStartPos = new BlockPos(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ));
                    }
                    else if (rideStartPos.getDistanceSquared(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ)) >= 1000000D)
                    {
                        addStatAmount(AchievementList.onARail, 1);
                    }
                }
                else if (ridingEntity instanceof EntityBoat)
                {
                    addStatAmount(StatList.boatDistance, distance);
                }
                else if (ridingEntity instanceof EntityBoat2)
                {
                    addStatAmount(StatList.pigDistance, distance);
                }
            }
        }
    }

    /**
     * Players allowed to fly take no fall damage and record no fall stat. Falls of 2 or more are
     * recorded in hundredths before the superclass applies damage.
     */
    @Override
    protected void applyFallDamage(float distance)
    {
        if (abilities.allowFlying)
        {
            return;
        }

        if (distance >= 2.0F)
        {
            addStatAmount(StatList.distanceFallen, (int)Math.round(distance * 100.0D));
        }

        super.applyFallDamage(distance);
    }

    @Override
    public void onKilledMob(EntityLiving target)
    {
        if (target instanceof ZombieLike)
        {
            addStat(AchievementList.killZombie);
        }
    }

    /**
     * The superclass step is skipped while flying.
     */
    @Override
    public void tickPlayer()
    {
        if (!abilities.isFlying)
        {
            super.tickPlayer();
        }
    }

    /**
     * A rod with a hook out shows the cast icon, and multi-pass items take the icon for the given
     * pass. A bow, while any item is in use, picks a draw stage from the elapsed ticks: 18 or more
     * gives stage 2, 14 to 17 stage 1, 1 to 13 stage 0, and 0 keeps the default.
     */
    @Override
    public Icon getWeaponAttribute(ItemStack itemStack, int pass)
    {
        Icon weaponAttribute = super.getWeaponAttribute(itemStack, pass);

        if (itemStack.itemId == Item.fishingRod.itemId && fishEntity != null)
        {
            weaponAttribute = Item.fishingRod.getCastIcon();
        }
        else
        {
            if (itemStack.getItem().requiresMultipleRenderPasses())
            {
                return itemStack.getItem().getIconFromDamageForRenderPass(itemStack.getItemDamage(), pass);
            }

            if (itemInUse != null && itemStack.itemId == Item.bow.itemId)
            {
                // the bow icon follows how long it has been drawn
                int usedTime = itemStack.getMaxItemUseDuration() - itemInUseCount;

                if (usedTime >= 18)
                {
                    return Item.bow.getItemIconForUseDuration(2);
                }

                if (usedTime > 13)
                {
                    return Item.bow.getItemIconForUseDuration(1);
                }

                if (usedTime > 0)
                {
                    return Item.bow.getItemIconForUseDuration(0);
                }
            }
        }

        return weaponAttribute;
    }

    @Override
    public ItemStack getEquipmentInSlot(int slot)
    {
        return inventory.getSlot(slot);
    }

    /**
     * These hooks add no loot and no experience; onDeath and onKilledBy handle what a player
     * drops.
     */
    @Override
    protected void dropDeathLoot()
    {
    }

    @Override
    protected void dropExperience()
    {
    }

    /**
     * Increases the player's experience, leveling up as needed.
     */
    public void addExperience(int xp)
    {
        // The score rises by the full amount before the gain is clamped, so experienceTotal cannot
        // pass Integer.MAX_VALUE.
        addScore(xp);

        int maxGain = Integer.MAX_VALUE - experienceTotal;

        if(xp > maxGain)
        {
            xp = maxGain;
        }

        // Progress is the fraction of the current level. From level 0 with no progress, 20 xp
        // gives 20/17; the loop turns the excess back into points (3), levels up, and divides by
        // the next need (17), leaving 3/17.
        experienceProgress += (float)xp / (float)getXpNeededForNextLevel();

        for(experienceTotal += xp; experienceProgress >= 1.0F; experienceProgress /= (float)getXpNeededForNextLevel())
        {
            experienceProgress = (experienceProgress - 1.0F) * (float)getXpNeededForNextLevel();
            addExperienceLevel(1);
        }
    }

    /**
     * Dropping below level 0 resets level, progress and total to zero.
     */
    public void addExperienceLevel(int xp)
    {
        experienceLevel += xp;

        if(experienceLevel < 0)
        {
            experienceLevel = 0;
            experienceProgress = 0.0F;
            experienceTotal = 0;
        }

        // every fifth level plays a sound, at most once per 100 ticks
        if(xp > 0 && experienceLevel % 5 == 0 && (float)lastLevelUpTick < (float)ticksExisted - 100F)
        {
            // Volume grows with the level up to 30: level 15 plays at 0.5 times 0.75, which is
            // 0.375.
            float volume = experienceLevel <= 30 ? (float)experienceLevel / 30F : 1.0F;
            world.playSoundAtEntity(this, "random.levelup", volume * 0.75F, 1.0F);
            lastLevelUpTick = ticksExisted;
        }
    }

    /**
     * Points needed for the next level: 17 below level 15, then 3 more per level (level 20 needs
     * 32), and from level 30 on, 62 plus 7 per level (level 32 needs 76).
     */
    public int getXpNeededForNextLevel()
    {
        if(experienceLevel >= 30)
        {
            return 62 + (experienceLevel - 30) * 7;
        }

        return experienceLevel >= 15 ? 17 + (experienceLevel - 15) * 3 : 17;
    }

    /**
     * Invulnerable players build no exhaustion, and only the server passes it on to the food
     * stats.
     */
    public void addExhaustion(float exhaustion) {

        if (abilities.invulnerable) {
            return;
        }

        if (!world.isRemote) {
            foodStats.addExhaustion(exhaustion);
        }
    }

    public FoodStats getFoodStats()
    {
        return foodStats;
    }

    /**
     * Invulnerable players never eat; otherwise they eat when hungry or when the caller ignores
     * hunger.
     */
    public boolean canEat(boolean ignoreHunger)
    {
        return (ignoreHunger || foodStats.needFood()) && !abilities.invulnerable;
    }

    public boolean needsHealing()
    {
        return getHealth() > 0 && getHealth() < getMaxHealth();
    }


    /**
     * Passing the stack already in use does nothing, so a repeated call does not restart the
     * count. On the server it raises the eating flag that clearItemInUse lowers.
     */
    public void setItemInUse(ItemStack itemInUse, int itemInUseCount)
    {
        if (itemInUse == this.itemInUse)
        {
            return;
        }
        else
        {
            this.itemInUse = itemInUse;
            this.itemInUseCount = itemInUseCount;

            if (!world.isRemote)
            {
                setEating(true);
            }
        }
    }

    /**
     * Without build permission, only an existing block qualifies: its material must be
     * replaceable, or the held item must harvest it or mine it faster than 1. Block id 0 returns
     * false.
     */
    public boolean canPlaceBlock(int x, int y, int z)
    {
        if (abilities.mayBuild)
        {
            return true;
        }
        else
        {
            int blockId = world.getBlockId(x, y, z);

            if (blockId > 0)
            {
                Block block = Block.blocksList[blockId];

                if (block.material.isReplaceable())
                {
                    return true;
                }

                if (getCurrentEquippedItem() != null)
                {
                    ItemStack mainhandItem = getCurrentEquippedItem();

                    if (mainhandItem.canHarvestBlock(block) || mainhandItem.getStrVsBlock(block) > 1.0F)
                    {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Without build permission the stack's canUse decides, and no stack means false.
     */
    public boolean canUseItemOnBlock(int blockFaceX, int blockFaceY, int blockFaceZ, int blockFaceIndex, ItemStack itemStack)
    {
        if (abilities.mayBuild)
        {
            return true;
        }
        else
        {
            if (itemStack != null)
            {
                return itemStack.canUse();
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Experience lost on death is 7 per level, capped at 100, and none under keepInventory: level
     * 10 loses 70 and level 20 loses 100.
     */
    @Override
    protected int getDeathXpPenalty(EntityPlayer player)
    {
        if (world.getGameRules().getGameRuleBooleanValue("keepInventory"))
        {
            return 0;
        }
        else
        {
            int xpPenalty = experienceLevel * 7;
            return xpPenalty > 100 ? 100 : xpPenalty;
        }
    }

    @Override
    protected boolean isPlayer()
    {
        return true;
    }

    @Override
    public String getPlayerName()
    {
        return username;
    }



    @Override
    public boolean isNameTagVisible()
    {
        return super.isNameTagVisible();
    }

    @Override
    public boolean canBreatheUnderwater()
    {
        return true;
    }

    @Override
    public boolean isHostile()
    {
        return false;
    }

    /**
     * With copy true it takes the inventory, hurt-resistance time, food stats, experience, score
     * and teleport direction; the food stats object is shared, not duplicated. The ender chest
     * reference is taken in every case.
     */
    public void copyFrom(EntityPlayer player, boolean copy)
    {
        if (copy)
        {
            inventory.copyInventory(player.inventory);
            hurtResistantTime = player.hurtResistantTime;
            foodStats = player.foodStats;
            experienceLevel = player.experienceLevel;
            experienceTotal = player.experienceTotal;
            experienceProgress = player.experienceProgress;
            setScore(player.getScore());
            teleportDirection = player.teleportDirection;
        }
        else
        {
            // Without copy, inventory, experience and score carry over only under keepInventory.
            // Food stats and the hurt-resistance time stay as they are.
            if (world.getGameRules().getGameRuleBooleanValue("keepInventory"))
            {
                inventory.copyInventory(player.inventory);
                experienceLevel = player.experienceLevel;
                experienceTotal = player.experienceTotal;
                experienceProgress = player.experienceProgress;
                setScore(player.getScore());
            }
        }

        enderChest = player.enderChest;
    }

    @Override
    protected boolean canTakeDamage()
    {
        return !abilities.isFlying;
    }

    public void sendPlayerAbilities() {

    }

    public void setGameType(GameType gameType)
    {
    }



    public String getCommandSenderName() {
        return username;
    }

    public I18n getTranslator() {
        return I18n.getInstance();
    }

    public String format(String key, Object... args) {
        return getTranslator().format(key, args);
    }

    public InventoryEnderChest getEnderChest()
    {
        return enderChest;
    }

    /**
     * Slot 0 is the held item, the following slots are the armor slots.
     */
    @Override
    public ItemStack getCurrentItemOrArmor(int slot)
    {
        return slot == 0 ? inventory.getCurrentItem() : inventory.armorInventory[slot - 1];
    }

    @Override
    public ItemStack getHeldItem()
    {
        return inventory.getCurrentItem();
    }

    @Override
    public void setInventorySlot(int slot, ItemStack stack)
    {
        inventory.armorInventory[slot] = stack;
    }


    @Override
    public boolean canBeAttackedBy(EntityPlayer player)
    {
        if (!isPVPEnabled())
        {
            return false;
        }
        else
        {
            ScorePlayerTeam thisTeam = getTeam();

            // Teammates are protected unless their team allows friendly fire. PVP must be enabled
            // first.
            if (thisTeam != null && player != null && player.getTeam() == thisTeam && !thisTeam.getAllowFriendlyFire())
            {
                return false;
            }

            return true;
        }
    }

    @Override
    public ItemStack[] getInventoryArray()
    {
        return inventory.armorInventory;
    }

    public boolean isSneaking()
    {
        return getPlayerFlag(1);
    }

    @Override
    public boolean canUseTools()
    {
        return !abilities.isFlying;
    }

    public Scoreboard getWorldScoreboard()
    {
        return world.getScoreboard();
    }

    /**
     * The team is looked up by username on the world scoreboard on each call; canAttackPlayer and
     * canBeAttackedBy handle a null result.
     */
    public ScorePlayerTeam getTeam()
    {
        return getWorldScoreboard().getPlayersTeam(username);
    }

    @Override
    public String getFormattedName()
    {
        return ScorePlayerTeam.formatPlayerName(getTeam(), username);
    }
}
