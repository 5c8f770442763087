/*
 * Wraps another InventorySlot so a CreativeScreen can list it under a new index. The super call
 * gives the wrapper the wrapped slot's inventory, the new index and coordinates 0,0, while each
 * overridden method passes straight to delegate, so stack contents, limits and validity all come
 * from the wrapped slot.
 */
package unnamed;

/**
 * Slot that forwards every call to another slot.
 */
class ForwardingSlot extends InventorySlot {

    /**
     * The slot that every overridden method forwards to; it owns the real stack state.
     */
    final InventorySlot delegate;
    final CreativeScreen owner;

    public ForwardingSlot(CreativeScreen screen, InventorySlot slot, int index) {
        super(slot.inventory, index, 0, 0);
        owner = screen;
        delegate = slot;
    }

    @Override
    public void onTake(EntityPlayer player, ItemStack itemstack) {
        delegate.onTake(player, itemstack);
    }

    @Override
    public boolean isItemValid(ItemStack itemstack) {
        return delegate.isItemValid(itemstack);
    }

    @Override
    public ItemStack getStack() {
        return delegate.getStack();
    }

    @Override
    public boolean hasStack() {
        return delegate.hasStack();
    }

    @Override
    public void putStack(ItemStack itemstack) {
        delegate.putStack(itemstack);
    }

    @Override
    public void markInventoryDirty() {
        delegate.markInventoryDirty();
    }

    @Override
    public int getSlotStackLimit() {
        return delegate.getSlotStackLimit();
    }

    @Override
    public Icon getBackgroundSprite() {
        return delegate.getBackgroundSprite();
    }

    @Override
    public ItemStack takeStack(int amount) {
        return delegate.takeStack(amount);
    }

    /**
     * Answers with the delegate's own index rather than the index this wrapper was given.
     */
    @Override
    public boolean isSameSlot(ItemStorage inventory, int index) {
        return delegate.isSameSlot(inventory, index);
    }
}
