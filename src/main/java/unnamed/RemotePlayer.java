/*
 * Represents another player whose pose arrives from outside. moveToWithRotation stores a target
 * pose and step count, and updateLiving moves position and rotation by a share of the remaining
 * gap each tick until the steps run out. onUpdate drives the limb animation from the distance
 * actually moved, and starts or stops item use when the eating state changes. The entity has
 * noClip set, applies no damage in attackEntityFrom, and cannot use commands.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class RemotePlayer extends EntityPlayer
{
    /**
     * Records whether onUpdate has started item use, so use starts and stops only when isEating
     * changes.
     */
    private boolean isHoldingItem;
    /**
     * Ticks left to reach the target; 0 means no interpolation is in progress.
     */
    private int interpSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;

    public RemotePlayer(World world, String name)
    {
        super(world);
        this.isHoldingItem = false;
        this.username = name;
        this.yOffset = 0.0F;
        this.stepHeight = 0.0F;

        if (name != null && name.length() > 0)
        {
            this.customName = "http://skins.minecraft.net/MinecraftSkins/" + Formatting.stripColorCodes(name) + ".png";
        }

        this.noClip = true;
        this.cameraOffsetY = 0.25F;
        this.renderDistanceWeight = 10.0D;
    }

    @Override
    protected void setDefaultEyeHeight()
    {
        this.yOffset = 0.0F;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, int amount)
    {
        // Reports the hit as accepted without changing health.
        return true;
    }

    /**
     * Sets the target position and rotation that the player is moved towards over the given number of steps.
     */
    @Override
    public void moveToWithRotation(double x, double y, double z, float yaw, float pitch, int steps)
    {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = (double)yaw;
        this.targetPitch = (double)pitch;
        this.interpSteps = steps;
    }

    @Override
    public void updateCloak()
    {
        this.cloakUrl = "http://skins.minecraft.net/MinecraftCloaks/" + Formatting.stripColorCodes(this.username) + ".png";
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        // Cleared before the parent update, replacing the 0.25 set in the constructor.
        this.cameraOffsetY = 0.0F;
        super.onUpdate();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        // Bobbing comes from horizontal distance per tick: 0.25 blocks reaches the cap of 1, and
        // limbSwingAmount closes 40% of the gap each tick.
        double deltaX = this.posX - this.prevPosX;
        double deltaZ = this.posZ - this.prevPosZ;
        float speed = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;

        if (speed > 1.0F)
        {
            speed = 1.0F;
        }

        this.limbSwingAmount += (speed - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;

        // On the tick eating begins, the held stack is put in use for its full use duration, and
        // when eating ends the use is cleared. An empty held slot starts nothing.
        if (!this.isHoldingItem && this.isEating() && this.inventory.mainInventory[this.inventory.currentItem] != null)
        {
            ItemStack heldItem = this.inventory.mainInventory[this.inventory.currentItem];
            this.setItemInUse(this.inventory.mainInventory[this.inventory.currentItem], Item.itemsById[heldItem.itemId].getMaxItemUseDuration(heldItem));
            this.isHoldingItem = true;
        }
        else if (this.isHoldingItem && !this.isEating())
        {
            this.clearItemInUse();
            this.isHoldingItem = false;
        }
    }

    @Override
    public float getHalfHeight()
    {
        return 0.0F;
    }

    @Override
    public void updateLiving()
    {
        super.onDeath();
        int steps;

        if (this.interpSteps > 0)
        {
            steps = this.interpSteps;
            // Each tick covers 1/steps of the remaining gap, so the target is reached exactly on
            // the last step: 6 blocks over 3 steps moves 2, then 2, then 2.
            double newX = this.posX + (this.targetX - this.posX) / (double)steps;
            double newY = this.posY + (this.targetY - this.posY) / (double)steps;
            double newZ = this.posZ + (this.targetZ - this.posZ) / (double)steps;
            double yawDelta;

            // The yaw gap is wrapped into [-180, 180) so the turn takes the short way: turning
            // from 170 toward -170 gives -340, which wraps to 20.
            for (yawDelta = this.targetYaw - (double)this.rotationYaw; yawDelta < -180.0D; yawDelta += 360.0D)
            {
                ;
            }

            while (yawDelta >= 180.0D)
            {
                yawDelta -= 360.0D;
            }

            this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)steps);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.targetPitch - (double)this.rotationPitch) / (double)steps);
            --this.interpSteps;
            this.setPosition(newX, newY, newZ);
            this.normalizeRotation(this.rotationYaw, this.rotationPitch);
        }

        this.prevSwingProgress = this.swingProgress;
        // swingProgress eases 40% per tick toward horizontal speed capped at 0.1, and is pulled
        // toward 0 while airborne or dead.
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // cameraPitch eases toward a tilt derived from vertical motion, but only while airborne
        // and alive; otherwise it eases toward 0.
        float pitchTarget = (float)Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;

        if (horizontalSpeed > 0.1F)
        {
            horizontalSpeed = 0.1F;
        }

        if (!this.onGround || this.getHealth() <= 0)
        {
            horizontalSpeed = 0.0F;
        }

        if (this.onGround || this.getHealth() <= 0)
        {
            pitchTarget = 0.0F;
        }

        this.swingProgress += (horizontalSpeed - this.swingProgress) * 0.4F;
        this.cameraPitch += (pitchTarget - this.cameraPitch) * 0.8F;
    }

    /**
     * Sets the held item, or an armor slot. Slot 0 is the held item, other slots are armor.
     */
    @Override
    public void setEquipment(int slot, ItemStack stack)
    {
        // Slot 0 replaces the stack in the selected hotbar slot, and slot n writes
        // armorInventory[n - 1], so slot 1 is armor index 0.
        if (slot == 0)
        {
            this.inventory.mainInventory[this.inventory.currentItem] = stack;
        }
        else
        {
            this.inventory.armorInventory[slot - 1] = stack;
        }
    }

    @Override
    public float getEyeHeight()
    {
        // A fixed eye height, independent of yOffset.
        return 1.82F;
    }

    @Override
    public void sendMessage(String message)
    {
        Minecraft.getInstance().ingameGUI.getChatGui().printFormatted(message);
    }

    @Override
    public boolean canUseCommand(int level, String command)
    {
        return false;
    }

    @Override
    public BlockPos getPosition()
    {
        return new BlockPos(MathHelper.floor(this.posX + 0.5D), MathHelper.floor(this.posY + 0.5D), MathHelper.floor(this.posZ + 0.5D));
    }
}
