/*
 * A hopper minecart that acts each tick only on the server, while alive and enabled. It counts
 * down a transfer cooldown and tries to move items in once the cooldown is no longer above zero.
 * pickupItems first tries TileEntityHopper.pullItems; if that fails it grabs the first item entity
 * near the cart. A powered rail turns the cart off, and the cooldown is kept in saved data.
 */
package unnamed;

import java.util.List;

public class MinecartHopper extends EntityMinecartContainer implements IHopper {
    private boolean enabled = true;
    /**
     * Starts at -1, so the first enabled server tick lowers it to -2, which is not above zero, and
     * a transfer is tried at once.
     */
    private int transferCooldown = -1;

    public MinecartHopper(World world) {
        super(world);
    }

    public MinecartHopper(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public int getMinecartType() {
        return 5;
    }

    @Override
    public Block getDisplayTile() {
        return Block.hopperBlock;
    }

    @Override
    public int getDisplayTileOffset() {
        return 1;
    }

    public int getSize() {
        return 5;
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        if (!this.world.isRemote) {
            player.displayGUIHopperMinecart(this);
        }

        return true;
    }

    @Override
    public void onRedstoneUpdate(int x, int y, int z, boolean powered) {
        // a powered rail switches the hopper off
        boolean enabled = !powered;
        if (enabled != this.isEnabled()) {
            this.setEnabled(enabled);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public World getWorld() {
        return this.world;
    }

    public double getX() {
        return this.posX;
    }

    public double getY() {
        return this.posY;
    }

    public double getZ() {
        return this.posZ;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.world.isRemote && this.isEntityAlive() && this.isEnabled()) {
            // After a successful pull the cooldown is 4, and the next ticks take it to 3, 2, 1 and
            // then 0. At 0 a new attempt runs, so attempts come four ticks apart.
            --this.transferCooldown;
            if (!this.isOnTransferCooldown()) {
                // Resetting to 0 before each attempt stops the value from sinking further below
                // zero on every idle tick.
                this.setTransferCooldown(0);
                if (this.pickupItems()) {
                    this.setTransferCooldown(4);
                    this.notifyListeners();
                }
            }

        }
    }

    public boolean pickupItems() {
        if (TileEntityHopper.pullItems(this)) {
            return true;
        } else {
            // The cart's box is widened by 0.25 on the horizontal axes only.
            List list = this.world.getEntitiesOfClass(EntityItem.class, this.boundingBox.expand(0.25, 0.0, 0.25),
                    EntityPredicate.selectAll);
            if (list.size() > 0) {
                // Picking up a loose item never counts as success, so no cooldown is set and no
                // listeners are notified for it.
                TileEntityHopper.pickupItem(this, (EntityItem) list.get(0));
            }

            return false;
        }
    }

    @Override
    public void dropItemsOnDeath(DamageSource damageSource) {
        super.dropItemsOnDeath(damageSource);
        // Adds the hopper block itself to the dropped contents.
        this.dropItemWithOffset(Block.hopperBlock.blockId, 1, 0.0F);
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {
        super.writeCustomNBT(tag);
        tag.setInteger("TransferCooldown", this.transferCooldown);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag) {
        super.readCustomNBT(tag);
        this.transferCooldown = tag.getInteger("TransferCooldown");
    }

    public void setTransferCooldown(int transferCooldown) {
        this.transferCooldown = transferCooldown;
    }

    public boolean isOnTransferCooldown() {
        return this.transferCooldown > 0;
    }
}
