/*
 * Drives the locally controlled player on the client. Each tick, updateLiving reads the
 * MovementInput, applies the item-use slowdown, pushes the player out of solid blocks at the four
 * corners of its footprint, and runs the double-tap sprint and flight toggles before handing over
 * to the parent update. Sprint state is split between two counters: sprintTimer for the double-tap
 * window and sprintingTicksLeft for the sprint limit set in setSprinting. Most other methods
 * forward to the client object mc to open screens, add particles, print chat or record stats.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class ClientPlayer extends EntityPlayer
{
    /**
     * Must be set before updateLiving, onDeath or isSneaking run, since they read it without a
     * null check.
     */
    public MovementInput input;
    protected Minecraft mc;

    /**
     * Used to tell if the player pressed forward twice. If this is at 0 and it's pressed (And they are allowed to
     * sprint, aka enough food on the ground etc) it sets this to 7. If it's pressed and it's greater than 0 enable
     * sprinting.
     */
    protected int sprintTimer = 0;
    /**
     * Ticks of sprint left; setSprinting loads 600, and updateLiving stops the sprint when this
     * counts down to 0.
     */
    public int sprintingTicksLeft = 0;
    /**
     * Eased copies of the rotation, updated in onDeath; the prev values hold the previous step for
     * interpolation.
     */
    public float smoothPitch;
    public float smoothYaw;
    public float prevSmoothPitch;
    public float prevSmoothYaw;
    private Smoother smoothYawFilter;
    private Smoother smoothPitchFilter;
    private Smoother smoothMoveFilter;
    /**
     * Rises toward 1 while in a portal or under a long speed effect and decays toward 0 otherwise;
     * prevPortalTime keeps last tick's value.
     */
    public float portalTime;
    public float prevPortalTime;
    /**
     * Must be set before sendChatMessage is called.
     */
    public NetClientHandler sendQueue;

    public ClientPlayer(Minecraft mc, World world, KeyValue session, int dimension)
    {
        super(world);
        this.smoothYawFilter = new Smoother();
        this.smoothPitchFilter = new Smoother();
        this.smoothMoveFilter = new Smoother();
        this.mc = mc;
        this.dimension = dimension;

        // Only a non-empty key yields a skin address; username still copies the key, or is null
        // when session is null.
        if (session != null && session.key != null && session.key.length() > 0)
        {
            this.customName = "http://skins.minecraft.net/MinecraftSkins/" + Formatting.stripColorCodes(session.key) + ".png";
        }

        this.username = session != null ? session.key : null;
    }

    /**
     * Sends a line typed in the chat through the send queue.
     */
    public void sendChatMessage(String message)
    {
        this.sendQueue.sendChatMessage(message);
    }

    @Override
    public void moveEntity(double x, double y, double z)
    {
        super.moveEntity(x, y, z);
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        this.moveStrafing = this.input.moveStrafe;
        this.moveForward = this.input.moveForward;
        this.jumping = this.input.jump;
        this.prevSmoothPitch = this.smoothPitch;
        this.prevSmoothYaw = this.smoothYaw;
        // Each call closes half the gap: smoothYaw 0 with rotationYaw 90 gives 45, and the next
        // call gives 67.5.
        this.smoothYaw = (float)((double)this.smoothYaw + (double)(this.rotationYaw - this.smoothYaw) * 0.5D);
        this.smoothPitch = (float)((double)this.smoothPitch + (double)(this.rotationPitch - this.smoothPitch) * 0.5D);
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return true;
    }

    @Override
    public void updateLiving()
    {
        // Reaching 0 ends the sprint; setSprinting(false) also zeroes the counter, so this runs
        // once per sprint.
        if (this.sprintingTicksLeft > 0)
        {
            --this.sprintingTicksLeft;

            if (this.sprintingTicksLeft == 0)
            {
                this.setSprinting(false);
            }
        }

        // A non-zero sprintTimer marks an open double-tap window.
        if (this.sprintTimer > 0)
        {
            --this.sprintTimer;
        }

        // In this mode the player is pinned at a fixed point and height and turned by the tick
        // count, one unit of yaw every 12 ticks; no input is read.
        if (this.mc.panoramaMode.isCreative())
        {
            this.posZ = 0.5D;
            this.posX = 0.5D;
            this.posX = 0.0D;
            this.posZ = 0.0D;
            this.rotationYaw = (float)this.ticksExisted / 12.0F;
            this.rotationPitch = 10.0F;
            this.posY = 68.5D;
        }
        else
        {
            // Shown on every tick until the achievement is unlocked.
            if (!this.mc.statFileWriter.hasAchievementUnlocked(AchievementList.openInventory))
            {
                this.mc.guiAchievement.displayAchievement(AchievementList.openInventory);
            }

            this.prevPortalTime = this.portalTime;

            // inPortal is cleared below, so it must be set again each tick for portalTime to keep
            // rising.
            if (this.inPortal)
            {
                if (this.mc.currentScreen != null)
                {
                    this.mc.displayGuiScreen((ScreenBase)null);
                }

                // The sound plays only when entry starts from a fully decayed portalTime.
                if (this.portalTime == 0.0F)
                {
                    this.mc.sndManager.playUnpositionedSound("portal.trigger", 1.0F, this.rand.nextFloat() * 0.4F + 0.8F);
                }

                // Rising by 0.0125 per tick reaches the cap of 1 after 80 ticks.
                this.portalTime += 0.0125F;

                if (this.portalTime >= 1.0F)
                {
                    this.portalTime = 1.0F;
                }

                this.inPortal = false;
            }
            else if (this.isPotionActive(Effects.speed) && this.getActivePotionEffect(Effects.speed).getDuration() > 60)
            {
                // A speed effect with more than 60 ticks left raises portalTime more slowly,
                // reaching 1 after 150 ticks.
                this.portalTime += 0.006666667F;

                if (this.portalTime > 1.0F)
                {
                    this.portalTime = 1.0F;
                }
            }
            else
            {
                if (this.portalTime > 0.0F)
                {
                    // Decaying by 0.05 per tick takes 20 ticks to go from 1 to 0; the clamp
                    // catches a step below zero.
                    this.portalTime -= 0.05F;
                }

                if (this.portalTime < 0.0F)
                {
                    this.portalTime = 0.0F;
                }
            }

            if (this.portalCooldown > 0)
            {
                --this.portalCooldown;
            }

            // Jump and forward state are captured before updateMovement, so the checks below can
            // tell whether each key was newly pressed this tick.
            boolean wasJumping = this.input.jump;
            float sprintThreshold = 0.8F;
            boolean wasMovingForward = this.input.moveForward >= sprintThreshold;

            this.input.updateMovement();

            // Using an item cuts movement to a fifth and cancels any pending double tap.
            if (this.isUsingItem())
            {
                this.input.moveStrafe *= 0.2F;
                this.input.moveForward *= 0.2F;
                this.sprintTimer = 0;
            }

            if (this.input.sneak && this.ySize < 0.2F)
            {
                this.ySize = 0.2F;
            }

            // Four probes sit at the corners of a square 0.7 widths across, half a block above the
            // feet, and each nudges the player out of a solid block.
            this.pushOutOfBlock(this.posX - (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ + (double)this.width * 0.35D);
            this.pushOutOfBlock(this.posX - (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ - (double)this.width * 0.35D);
            this.pushOutOfBlock(this.posX + (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ - (double)this.width * 0.35D);
            this.pushOutOfBlock(this.posX + (double)this.width * 0.35D, this.boundingBox.minY + 0.5D, this.posZ + (double)this.width * 0.35D);
            // Sprinting needs a food level above 6, or allowFlying in place of food.
            boolean canSprint = this.getFoodStats().getFoodLevel() > 6.0F || this.abilities.allowFlying;

            // The first forward press on the ground opens a 7-tick window, and a second press
            // while sprintTimer is still above 0 starts sprinting. Forward must reach 0.8 this
            // tick after being below it, so holding the key down does not count as a second press.
            if (this.onGround && !wasMovingForward && this.input.moveForward >= sprintThreshold && !this.isSprinting() && canSprint && !this.isUsingItem() && !this.isPotionActive(Effects.blindness))
            {
                if (this.sprintTimer == 0)
                {
                    this.sprintTimer = 7;
                }
                else
                {
                    this.setSprinting(true);
                    this.sprintTimer = 0;
                }
            }

            if (this.isSneaking())
            {
                this.sprintTimer = 0;
            }

            if (this.isSprinting() && (this.input.moveForward < sprintThreshold || this.isCollidedHorizontally || !canSprint))
            {
                this.setSprinting(false);
            }

            // A jump double tap toggles flight, using flyToggleTimer as the 7-tick window.
            if (this.abilities.allowFlying && !wasJumping && this.input.jump)
            {
                if (this.flyToggleTimer == 0)
                {
                    this.flyToggleTimer = 7;
                }
                else
                {
                    this.abilities.isFlying = !this.abilities.isFlying;
                    this.sendPlayerAbilities();
                    this.flyToggleTimer = 0;
                }
            }

            // Sneak and jump each move motionY by 0.15, so holding both cancels out.
            if (this.abilities.isFlying)
            {
                if (this.input.sneak)
                {
                    this.motionY -= 0.15D;
                }

                if (this.input.jump)
                {
                    this.motionY += 0.15D;
                }
            }

            super.updateLiving();

            // Touching the ground after the parent update ends flight and reports the change.
            if (this.onGround && this.abilities.isFlying)
            {
                this.abilities.isFlying = false;
                this.sendPlayerAbilities();
            }
        }
    }

    /**
     * The FOV scale is 1.1 while flying, multiplied by the average of 1 and the speed ratio
     * walkSpeed times movement speed over abilitySpeed; a ratio of 1 leaves it unchanged.
     */
    public float getFovModifier()
    {
        float modifier = 1.0F;

        if (this.abilities.isFlying)
        {
            modifier *= 1.1F;
        }

        modifier *= (this.walkSpeed * this.getMovementSpeed() / this.abilitySpeed + 1.0F) / 2.0F;

        // Drawing a bow narrows the view. drawProgress is use ticks over 20, squared below 1 and
        // capped at 1: at 10 ticks it is 0.25 and the factor is 0.9625, and from 20 ticks on the
        // factor is 0.85.
        if (this.isUsingItem() && this.getItemInUse().itemId == Item.bow.itemId)
        {
            float drawProgress = (float)this.getItemInUseDuration() / 20.0F;

            if (drawProgress > 1.0F)
            {
                drawProgress = 1.0F;
            }
            else
            {
                drawProgress *= drawProgress;
            }

            modifier *= 1.0F - drawProgress * 0.15F;
        }

        return modifier;
    }

    @Override
    public void updateCloak()
    {
        // The username goes through Formatting.stripColorCodes before it is put into the cloak
        // address.
        this.cloakUrl = "http://skins.minecraft.net/MinecraftCloaks/" + Formatting.stripColorCodes(this.username) + ".png";
    }

    @Override
    public void closeScreen()
    {
        // The parent close runs first, then the current screen is cleared.
        super.closeScreen();
        this.mc.displayGuiScreen((ScreenBase)null);
    }

    @Override
    public void displayGUITileEntity(TileEntity te)
    {
        // Only spawners and command blocks open a screen; other block entities are ignored.
        if (te instanceof TileEntityMobSpawner)
        {
            this.mc.displayGuiScreen(new MobSpawnerScreen((TileEntityMobSpawner)te));
        }
        else if (te instanceof TileEntityCommandBlock)
        {
            this.mc.displayGuiScreen(new CommandBlockScreen((TileEntityCommandBlock)te));
        }
    }

    @Override
    public void displayGUIBook(ItemStack stack)
    {
        Item item = stack.getItem();

        // The third argument is true only for a writable book; any other item opens nothing.
        if (item == Item.writtenBook)
        {
            this.mc.displayGuiScreen(new BookScreen(this, stack, false));
        }
        else if (item == Item.writableBook)
        {
            this.mc.displayGuiScreen(new BookScreen(this, stack, true));
        }
    }

    @Override
    public void displayGUIChest(ItemStorage inventory)
    {
        this.mc.displayGuiScreen(new ContainerScreen(this.inventory, inventory));
    }

    @Override
    public void displayGUIHopper(TileEntityHopper hopper)
    {
        this.mc.displayGuiScreen(new HopperScreen(this.inventory, hopper));
    }

    @Override
    public void displayGUIHopperMinecart(MinecartHopper hopper)
    {
        this.mc.displayGuiScreen(new HopperScreen(this.inventory, hopper));
    }

    @Override
    public void displayGUIWorkbench(int x, int y, int z)
    {
        this.mc.displayGuiScreen(new CraftingScreen(this.inventory, this.world, x, y, z));
    }

    @Override
    public void displayGUIEnchantment(int x, int y, int z, String name)
    {
        this.mc.displayGuiScreen(new EnchantmentScreen(this.inventory, this.world, x, y, z, name));
    }

    @Override
    public void displayGUIAnvil(int x, int y, int z)
    {
        this.mc.displayGuiScreen(new AnvilScreen(this.inventory, this.world, x, y, z));
    }

    @Override
    public void displayGUIFurnace(TileEntityFurnace furnace)
    {
        this.mc.displayGuiScreen(new FurnaceScreen(this.inventory, furnace));
    }

    @Override
    public void displayGUIBrewingStand(TileEntityBrewingStand brewingStand)
    {
        this.mc.displayGuiScreen(new BrewingStandScreen(this.inventory, brewingStand));
    }

    @Override
    public void displayGUIBeacon(BeaconEntity beacon)
    {
        this.mc.displayGuiScreen(new BeaconScreen(this.inventory, beacon));
    }

    @Override
    public void displayGUIDispenser(TileEntityDispenser dispenser)
    {
        this.mc.displayGuiScreen(new DispenserScreen(this.inventory, dispenser));
    }

    @Override
    public void displayGUIMerchant(TileEntitySign te, String name)
    {
        // Opens the sign editing screen for the given sign.
        this.mc.displayGuiScreen(new SignEditScreen(this.inventory, te, this.world, name));
    }

    @Override
    public void onCriticalHit(Entity entity)
    {
        this.mc.effectRenderer.addEffect(new CritParticle(this.mc.world, entity));
    }

    @Override
    public void onEnchantmentCritical(Entity entity)
    {
        // The same particle as a critical hit, but built with the magicCrit variant.
        CritParticle particle = new CritParticle(this.mc.world, entity, "magicCrit");
        this.mc.effectRenderer.addEffect(particle);
    }

    @Override
    public void onItemPickup(Entity entity, int count)
    {
        this.mc.effectRenderer.addEffect(new BeamParticle(this.mc.world, entity, this, -0.5F));
    }

    /**
     * Returns if this entity is sneaking.
     */
    @Override
    public boolean isSneaking()
    {
        // Sleeping overrides the sneak key.
        return this.input.sneak && !this.sleeping;
    }

    /**
     * Sets the health; a loss of health is also applied as damage.
     */
    public void updateHealth(int health)
    {
        // healthLoss is current minus new health, so a positive value is damage and a negative one
        // is healing.
        int healthLoss = this.getHealth() - health;

        if (healthLoss <= 0)
        {
            this.setHealth(health);

            if (healthLoss < 0)
            {
                // Healing grants half the usual invulnerability window.
                this.hurtResistantTime = this.maxInvulnerableTime / 2;
            }
        }
        else
        {
            // On the damage path, health is left as it is and the loss goes through damageEntity
            // with outOfWorld as the source: 20 to 14 passes 6. Both hurt timers are set to 10.
            this.lastDamage = healthLoss;
            this.setHealth(this.getHealth());
            this.hurtResistantTime = this.maxInvulnerableTime;
            this.damageEntity(DamageSource.outOfWorld, healthLoss);
            this.hurtTime = this.maxHurtTime = 10;
        }
    }

    /**
     * Displays the given chat message in the GUI's chat.  Args: chatMessage
     */
    @Override
    public void displayChatMessage(String message)
    {
        this.mc.ingameGUI.getChatGui().printFormatted(message);
    }

    /**
     * Adds an amount to a stat. Achievements are only counted once their parent achievement is unlocked.
     */
    @Override
    public void addStatAmount(StatBase stat, int amount)
    {
        // A null stat is ignored.
        if (stat != null)
        {
            if (stat.isAchievement())
            {
                Achievement achievement = (Achievement)stat;

                // Achievements whose parent is still locked are dropped entirely, amount included;
                // the notice is queued only the first time.
                if (achievement.parent == null || this.mc.statFileWriter.hasAchievementUnlocked(achievement.parent))
                {
                    if (!this.mc.statFileWriter.hasAchievementUnlocked(achievement))
                    {
                        this.mc.guiAchievement.queueAchievement(achievement);
                    }

                    this.mc.statFileWriter.addStatAmount(stat, amount);
                }
            }
            else
            {
                this.mc.statFileWriter.addStatAmount(stat, amount);
            }
        }
    }

    private boolean isSolidAt(int x, int y, int z)
    {
        return this.world.isBlockSolidAt(x, y, z);
    }

    @Override
    protected boolean pushOutOfBlock(double x, double y, double z)
    {
        // The probe point is split into its block and the fraction across that block on X and Z; Y
        // only selects the block.
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);
        double fracX = x - (double)blockX;
        double fracZ = z - (double)blockZ;

        // Acts only when the block at the feet or the one above it is solid.
        if (this.isSolidAt(blockX, blockY, blockZ) || this.isSolidAt(blockX, blockY + 1, blockZ))
        {
            // A side counts as free only when both blocks of the two-high column beside it are not
            // solid.
            boolean freeWest = !this.isSolidAt(blockX - 1, blockY, blockZ) && !this.isSolidAt(blockX - 1, blockY + 1, blockZ);
            boolean freeEast = !this.isSolidAt(blockX + 1, blockY, blockZ) && !this.isSolidAt(blockX + 1, blockY + 1, blockZ);
            boolean freeNorth = !this.isSolidAt(blockX, blockY, blockZ - 1) && !this.isSolidAt(blockX, blockY + 1, blockZ - 1);
            boolean freeSouth = !this.isSolidAt(blockX, blockY, blockZ + 1) && !this.isSolidAt(blockX, blockY + 1, blockZ + 1);
            // direction stays -1 when no side is free, and then no motion is set.
            byte direction = -1;
            double nearest = 9999.0D;

            // Each free side competes on its distance to that face, and strict comparisons let the
            // earlier side win ties. Example: x = 5.3 gives fracX 0.3, so a free west side at 0.3
            // beats east at 0.7 and motionX becomes -0.1.
            if (freeWest && fracX < nearest)
            {
                nearest = fracX;
                direction = 0;
            }

            if (freeEast && 1.0D - fracX < nearest)
            {
                nearest = 1.0D - fracX;
                direction = 1;
            }

            if (freeNorth && fracZ < nearest)
            {
                nearest = fracZ;
                direction = 4;
            }

            if (freeSouth && 1.0D - fracZ < nearest)
            {
                nearest = 1.0D - fracZ;
                direction = 5;
            }

            float push = 0.1F;

            if (direction == 0)
            {
                this.motionX = (double) - push;
            }

            if (direction == 1)
            {
                this.motionX = (double)push;
            }

            if (direction == 4)
            {
                this.motionZ = (double) - push;
            }

            if (direction == 5)
            {
                this.motionZ = (double)push;
            }
        }

        // Always returns false, whether or not a push was applied.
        return false;
    }

    /**
     * Set sprinting switch for Entity.
     */
    @Override
    public void setSprinting(boolean sprinting)
    {
        super.setSprinting(sprinting);
        // A sprint lasts at most 600 ticks unless setSprinting(true) is called again.
        this.sprintingTicksLeft = sprinting ? 600 : 0;
    }

    /**
     * Sets the current XP, total XP, and level number.
     */
    public void setXPStats(float progress, int total, int level)
    {
        this.experienceProgress = progress;
        this.experienceTotal = total;
        this.experienceLevel = level;
    }

    @Override
    public void sendMessage(String message)
    {
        this.mc.ingameGUI.getChatGui().printFormatted(message);
    }

    @Override
    public boolean canUseCommand(int level, String command)
    {
        // Only commands at level 0 or below are allowed.
        return level <= 0;
    }

    @Override
    public BlockPos getPosition()
    {
        // Rounds each axis to the nearest block with floor(v + 0.5): posX -0.6 gives -1, and 2.5
        // gives 3.
        return new BlockPos(MathHelper.floor(this.posX + 0.5D), MathHelper.floor(this.posY + 0.5D), MathHelper.floor(this.posZ + 0.5D));
    }

    @Override
    public ItemStack getHeldItem()
    {
        return this.inventory.getCurrentItem();
    }

    @Override
    public void playSound(String sound, float volume, float pitch)
    {
        // The sound plays at feet height, posY minus yOffset.
        this.world.playSoundEffect(this.posX, this.posY - (double)this.yOffset, this.posZ, sound, volume, pitch, false);
    }
}
