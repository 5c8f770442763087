package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Container implementation for creative inventory views.
 *
 * Provides a scrolling grid of creative items above the player's hotbar.
 */
class CreativeItemContainer extends Container {

    /** Full list of items available for the current creative tab. */
    public List items = new ArrayList<>();

    /**
     * Create a new creative container for the given player.
     *
     * Builds the item grid and maps the player's hotbar into the container.
     *
     * @param player the player who will see the creative container
     */
    public CreativeItemContainer(EntityPlayer player) {
        int i;
        Inventory playerInventory = player.inventory;

        // Set up the item grid used to display candidate items
        for (i = 0; i < 5; i++) {
            for (int j = 0; j < 9; j++) {
                // The 45 grid slots map to itemGridInventory indices 0..44 on an 18-pixel pitch, with
                // the lowest row at y 90.
                addSlot(new InventorySlot(CreativeScreen.itemGridInventory, i * 9 + j, 9 + j * 18, 18 + i * 18));
            }
        }

        // Map the player's hotbar into the container
        for (i = 0; i < 9; i++) {
            // Hotbar slots are added last at y 112, so they are the final nine slots;
            // transferStackInSlot and the y > 90 checks rely on this.
            addSlot(new InventorySlot(playerInventory, i, 9 + i * 18, 112));
        }

        // This fills the grid from items, and every cell is cleared while items is empty.
        scrollTo(0.0F);
    }

    /**
     * Creative containers are always valid.
     *
     * @param player ignored
     * @return always true
     */
    @Override
    public boolean canUseFor(EntityPlayer player) {
        return true;
    }

    /**
     * Scroll the visible item grid based on a normalized position [0..1].
     *
     * This copies the appropriate slice of {@link #items} into the
     * {@link CreativeScreen#itemGridInventory} so the UI shows the right items.
     *
     * @param position normalized scroll position (0..1)
     */
    public void scrollTo(float position) {
        // This is the top visible row, rounded to nearest. With 100 items there are 11 - 5 + 1 = 7
        // scroll rows, so position 0.5 gives row 4. Under 36 items the range goes negative, hence
        // the clamp.
        int firstRow = (int) (position * (items.size() / 9 - 5 + 1) + 0.5D);
        if (firstRow < 0) {
            firstRow = 0;
        }
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 9; col++) {
                int index = col + (row + firstRow) * 9;
                // Cells past the end of items are set to null so no stale stack stays shown.
                if (index >= 0 && index < items.size()) {
                    CreativeScreen.itemGridInventory.setSlot(col + row * 9, (ItemStack) items.get(index));
                } else {
                    CreativeScreen.itemGridInventory.setSlot(col + row * 9, null);
                }
            }
        }
    }

    /**
     * Returns true if the list is too large for the displayed grid (enabling scrolling).
     *
     * @return true when items.size() greater than 45 (5 rows * 9 cols)
     */
    public boolean hasOverflow() {
        return items.size() > 45;
    }

    /**
     * Slot clicks are ignored.
     *
     * @param slot ignored
     * @param button ignored
     * @param blockClick ignored
     * @param player ignored
     */
    @Override
    protected void onSlotClick(int slot, int button, boolean blockClick, EntityPlayer player) {
    }

    /**
     * Quick move (shift-click) handling: if the slot index is one of the
     * last nine slots (the hotbar), its stack is cleared.
     *
     * @param player ignored
     * @param id slot index
     * @return always null
     */
    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int id) {
        // Shift-click on a hotbar slot deletes its stack instead of moving it.
        if (id >= inventorySlots.size() - 9 && id < inventorySlots.size()) {
            InventorySlot slot = (InventorySlot) inventorySlots.get(id);
            if (slot != null && slot.hasStack()) {
                slot.putStack(null);
            }
        }

        return null;
    }

    /**
     * Determine whether a stack can be taken from a slot, based on the slot's Y position.
     *
     * @param stack candidate stack
     * @param slot slot being evaluated
     * @return true when the slot lies below the item grid (the hotbar row)
     */
    @Override
    public boolean canTakeStack(ItemStack stack, InventorySlot slot) {
        return slot.yPosition > 90;
    }

    /**
     * Check whether the given slot is a part of the accessible inventory.
     *
     * @param slot the slot to evaluate
     * @return true when the slot belongs to the player's inventory or lies in the
     *         hotbar row within the grid's width
     */
    @Override
    public boolean canAddToSlot(InventorySlot slot) {
        // A slot also qualifies when it lies below the grid and no further right than x 162; the
        // ninth column is at x 153.
        return slot.inventory instanceof Inventory || slot.yPosition > 90 && slot.xPosition <= 162;
    }
}
