package unnamed;

/**
 * Stand-in for the host game's WorkbenchContainer: slot 0 the result, 1-9 the 3x3 grid, 10-36 the
 * main inventory, 37-45 the hotbar. The result follows CraftingManager.
 */
public class WorkbenchContainer extends Container {
    public CraftMatrix craftMatrix = new CraftMatrix(this, 3, 3);
    public ItemStorage craftResult = new SingleSlotInventory();
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public WorkbenchContainer(Inventory playerInventory, World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        addSlot(new CraftingResultSlot(playerInventory.player, craftMatrix, craftResult, 0, 124, 35));
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                addSlot(new InventorySlot(craftMatrix, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }
        addPlayerSlots(playerInventory);
        onInventoryChanged(craftMatrix);
    }

    @Override
    public void onInventoryChanged(ItemStorage inventory) {
        craftResult.setSlot(0, CraftingManager.getInstance().findMatchingRecipe(craftMatrix, world));
    }

    @Override
    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        for (int i = 0; i < craftMatrix.getSize(); i++) {
            ItemStack stack = craftMatrix.removeSlot(i);
            if (stack != null) {
                player.dropItem(stack);
            }
        }
    }

    /** Usable while the player is within 8 blocks of the table. */
    @Override
    public boolean canUseFor(EntityPlayer player) {
        // Only the distance is checked here; the host game also closes the container once the
        // block is no longer a crafting table.
        return player.getDistanceSq(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        InventorySlot slot = getSlot(index);
        if (slot == null || !slot.hasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack result = stack.copy();
        boolean moved = index < 10 ? mergeItemStack(stack, 10, 46, true)
                : index < 37 ? mergeItemStack(stack, 37, 46, false) : mergeItemStack(stack, 10, 37, false);
        if (!moved) {
            return null;
        }
        if (stack.stackSize == 0) {
            slot.putStack(null);
        } else {
            slot.markInventoryDirty();
        }
        slot.onTake(player, stack);
        return result;
    }
}
