package unnamed;

/**
 * Stand-in for the host game's ContainerBrewingStand: slots 0-2 the potions, 3 the ingredient,
 * then the player's main inventory and hotbar.
 */
public class ContainerBrewingStand extends Container {
    private final TileEntityBrewingStand brewingStand;

    /**
     * Brewing progress is never sent to listeners here; the host game's container reports the brew
     * time.
     */
    public ContainerBrewingStand(Inventory playerInventory, TileEntityBrewingStand brewingStand) {
        this.brewingStand = brewingStand;
        ItemStorage stand = (ItemStorage) brewingStand;
        addSlot(new InventorySlot(stand, 0, 56, 46));
        addSlot(new InventorySlot(stand, 1, 79, 53));
        addSlot(new InventorySlot(stand, 2, 102, 46));
        addSlot(new InventorySlot(stand, 3, 79, 17));
        addPlayerSlots(playerInventory);
    }

    @Override
    public boolean canUseFor(EntityPlayer player) {
        return ((ItemStorage) brewingStand).canUse(player);
    }

    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        InventorySlot slot = getSlot(index);
        if (slot == null || !slot.hasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack result = stack.copy();
        boolean moved = index < 4 ? mergeItemStack(stack, 4, 40, true) : mergeItemStack(stack, 0, 4, false);
        if (!moved) {
            return null;
        }
        if (stack.stackSize == 0) {
            slot.putStack(null);
        } else {
            slot.markInventoryDirty();
        }
        return result;
    }
}
