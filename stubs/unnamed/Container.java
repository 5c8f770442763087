package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's Container. */
public class Container {
    public List inventorySlots = new ArrayList();
    /** Copies of the slot stacks as last sent to the listeners. */
    public List inventoryItemStacks = new ArrayList();
    public int windowId;
    protected List listeners = new ArrayList();

    protected InventorySlot addSlot(InventorySlot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        inventoryItemStacks.add(null);
        return slot;
    }

    /** The player's main inventory (three rows) and hotbar, where the 176-wide container screens draw them. */
    protected void addPlayerSlots(Inventory playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                addSlot(new InventorySlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new InventorySlot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public InventorySlot getSlot(int index) {
        return (InventorySlot) inventorySlots.get(index);
    }

    /** The stacks of all slots, in slot order. */
    public List getSlotCount() {
        List list = new ArrayList();
        for (int i = 0; i < inventorySlots.size(); i++) {
            list.add(getSlot(i).getStack());
        }
        return list;
    }

    public void addListener(ContainerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onContainerItemsUpdated(this, getSlotCount());
            detectAndSendChanges();
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners about every slot whose stack changed since the last call. */
    public void detectAndSendChanges() {
        for (int i = 0; i < inventorySlots.size(); i++) {
            while (inventoryItemStacks.size() <= i) {
                inventoryItemStacks.add(null);
            }
            ItemStack now = getSlot(i).getStack();
            ItemStack before = (ItemStack) inventoryItemStacks.get(i);
            if (!sameStack(now, before)) {
                before = now == null ? null : now.copy();
                inventoryItemStacks.set(i, before);
                for (Object l : listeners) {
                    if (l instanceof ContainerListener) {
                        ((ContainerListener) l).onSlotChanged(this, i, before);
                    }
                }
            }
        }
    }

    private static boolean sameStack(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.itemId == b.itemId && a.stackSize == b.stackSize && a.getItemDamage() == b.getItemDamage();
    }

    /** Called every tick for the player's containers. */
    public void updateMovement(EntityPlayer player) {
        detectAndSendChanges();
    }

    public void updateProgress(int id, int value) {
    }

    public void onInventoryChanged(ItemStorage inventory) {
        detectAndSendChanges();
    }

    public boolean canUseFor(EntityPlayer player) {
        return true;
    }

    public void onContainerClosed(EntityPlayer player) {
        Inventory inv = player.inventory;
        if (inv.getCursorStack() != null) {
            player.dropItem(inv.getCursorStack());
            inv.setCursorStack(null);
        }
    }

    /** Shift-click: subclasses move the stack to the other part of the container. */
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        InventorySlot slot = getSlot(index);
        return slot == null ? null : slot.getStack();
    }

    protected void onSlotClick(int slot, int button, boolean blockClick, EntityPlayer player) {
        slotClick(slot, button, 1, player);
    }

    public boolean canTakeStack(ItemStack stack, InventorySlot slot) {
        return true;
    }

    public boolean canAddToSlot(InventorySlot slot) {
        return true;
    }

    public boolean canMergeSlot(ItemStack stack, InventorySlot slot) {
        return true;
    }

    /** Drag mode of a packed drag button: bits 2-3. */
    public static int getDragMode(int button) {
        return button >> 2 & 3;
    }

    /**
     * A click on slot slotId with mouse button `button`; mode 0 picks up or puts down with the
     * cursor stack, mode 1 is a shift-click, mode 2 swaps with hotbar slot `button`, mode 3
     * copies a full stack (creative), mode 4 drops. Slot -999 is outside the window.
     */
    public ItemStack slotClick(int slotId, int button, int mode, EntityPlayer player) {
        // Modes 5 (drag) and 6 (double-click collect) fall through to plain click handling here,
        // while the host game's container handles both.
        Inventory inv = player.inventory;
        ItemStack cursor = inv.getCursorStack();
        if (slotId == -999) {
            if (cursor != null && (mode == 0 || mode == 4)) {
                if (button == 0) {
                    player.dropItem(cursor);
                    inv.setCursorStack(null);
                } else {
                    player.dropItem(cursor.splitStack(1));
                    if (cursor.stackSize == 0) {
                        inv.setCursorStack(null);
                    }
                }
            }
            return null;
        }
        if (slotId < 0 || slotId >= inventorySlots.size()) {
            return null;
        }
        InventorySlot slot = getSlot(slotId);
        ItemStack held = slot.getStack();
        ItemStack result = held == null ? null : held.copy();
        if (mode == 1) {
            return transferStackInSlot(player, slotId);
        }
        if (mode == 2) {
            if (button >= 0 && button < 9 && slot.canTakeStack(player)) {
                ItemStack other = inv.getSlot(button);
                inv.setSlot(button, held);
                slot.putStack(other);
            }
            return result;
        }
        if (mode == 3) {
            // No creative-mode check here; the host game only makes this copy for players in
            // creative mode.
            if (cursor == null && held != null) {
                ItemStack copy = held.copy();
                copy.stackSize = copy.getMaxStackSize();
                inv.setCursorStack(copy);
            }
            return result;
        }
        if (mode == 4) {
            if (cursor == null && held != null && slot.canTakeStack(player)) {
                ItemStack taken = slot.takeStack(button == 0 ? 1 : held.stackSize);
                slot.onTake(player, taken);
                player.dropItem(taken);
            }
            return result;
        }
        if (held == null) {
            if (cursor != null && slot.isItemValid(cursor)) {
                int n = Math.min(button == 0 ? cursor.stackSize : 1, slot.getSlotStackLimit());
                slot.putStack(cursor.splitStack(n));
                if (cursor.stackSize == 0) {
                    inv.setCursorStack(null);
                }
            }
        } else if (cursor == null) {
            if (slot.canTakeStack(player)) {
                ItemStack taken = slot.takeStack(button == 0 ? held.stackSize : (held.stackSize + 1) / 2);
                inv.setCursorStack(taken);
                if (slot.getStack() != null && slot.getStack().stackSize == 0) {
                    slot.putStack(null);
                }
                slot.onTake(player, taken);
            }
        } else if (slot.isItemValid(cursor)) {
            if (held.isSameItem(cursor)) {
                int room = Math.min(slot.getSlotStackLimit(), held.getMaxStackSize()) - held.stackSize;
                int n = Math.min(room, button == 0 ? cursor.stackSize : 1);
                if (n > 0) {
                    held.stackSize += n;
                    cursor.stackSize -= n;
                    if (cursor.stackSize == 0) {
                        inv.setCursorStack(null);
                    }
                    slot.markInventoryDirty();
                }
            } else if (cursor.stackSize <= slot.getSlotStackLimit()) {
                slot.putStack(cursor);
                inv.setCursorStack(held);
            }
        } else if (held.isSameItem(cursor) && slot.canTakeStack(player)) {
            int n = held.stackSize;
            if (n + cursor.stackSize <= cursor.getMaxStackSize()) {
                cursor.stackSize += n;
                ItemStack taken = slot.takeStack(n);
                slot.onTake(player, taken);
            }
        }
        return result;
    }

    /** Moves the stack into slots start..end-1 (backwards if reverse); true if any moved. */
    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.stackSize > 0; pass++) {
            for (int k = 0; k < end - start && stack.stackSize > 0; k++) {
                int i = reverse ? end - 1 - k : start + k;
                InventorySlot slot = getSlot(i);
                ItemStack there = slot.getStack();
                if (pass == 0 && there != null && there.isSameItem(stack)) {
                    int n = Math.min(stack.stackSize, stack.getMaxStackSize() - there.stackSize);
                    if (n > 0) {
                        there.stackSize += n;
                        stack.stackSize -= n;
                        slot.markInventoryDirty();
                        moved = true;
                    }
                } else if (pass == 1 && there == null && slot.isItemValid(stack)) {
                    slot.putStack(stack.copy());
                    stack.stackSize = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
