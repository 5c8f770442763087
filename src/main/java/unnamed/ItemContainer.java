/*
 * A fixed-size array of item stacks with a name and a stack cap of 64. takeFromSlot and setSlot
 * report each change to the entries of the listener list when one is present, while removeSlot
 * empties a slot without reporting. Slot ids are not range-checked, so an id outside 0 to size-1
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.List;

public class ItemContainer implements ItemStorage {

    private String name;
    private int size;
    private ItemStack[] slots;
    private List listeners;
    private boolean hasCustomName;

    public ItemContainer(final String title, final boolean hasCustomName, final int size) {
        this.name = title;
        this.hasCustomName = hasCustomName;
        this.size = size;
        // Every slot starts empty (null), and size is both the array length and the value getSize
        // reports.
        this.slots = new ItemStack[size];
    }

    @Override
    public ItemStack getSlot(final int id) {
        return this.slots[id];
    }

    @Override
    public ItemStack takeFromSlot(final int id, final int amount) {
        if (this.slots[id] != null) {
            // When the request covers the whole stack, the stack object itself is handed out and
            // the slot is cleared. For example, 10 items with amount 16 returns all 10.
            if (this.slots[id].stackSize <= amount) {
                final ItemStack removed = this.slots[id];
                this.slots[id] = null;
                this.notifyListeners();
                return removed;
            }
            // Otherwise splitStack takes amount items from the stack, and the zero check clears
            // the slot if the split left nothing behind.
            final ItemStack split = this.slots[id].splitStack(amount);
            if (this.slots[id].stackSize == 0) {
                this.slots[id] = null;
            }
            this.notifyListeners();
            return split;
        }
        return null;
    }

    @Override
    public ItemStack removeSlot(final int id) {
        if (this.slots[id] != null) {
            final ItemStack removed = this.slots[id];
            this.slots[id] = null;
            return removed;
        }
        return null;
    }

    @Override
    public void setSlot(final int id, final ItemStack item) {
        this.slots[id] = item;
        // The stack is stored first and then capped in place, so the caller's own object is
        // reduced. For example, 80 items become 64.
        if (item != null && item.stackSize > this.getMaxStackSize()) {
            item.stackSize = this.getMaxStackSize();
        }
        this.notifyListeners();
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean hasCustomName() {
        return this.hasCustomName;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public void notifyListeners() {
        // With no list set, changes go unreported. Entries are cast to ItemContainerListener, so
        // the list must hold only those.
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); ++i) {
                ((ItemContainerListener) listeners.get(i)).onContainerChanged(this);
            }
        }
    }

    @Override
    public boolean canUse(final EntityPlayer player) {
        return true;
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isItemValid(final int slot, final ItemStack item) {
        return true;
    }
}
