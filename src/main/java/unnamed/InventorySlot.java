package unnamed;

public class InventorySlot
{
    /** The index of the slot in the inventory. */
    private final int slotIndex;

    /** The index of the slot in its container, set when the container adds it. */
    public int slotNumber;

    /** The inventory we want to extract a slot from. */
    public final ItemStorage inventory;

    public int xOffset;

    /** Display x position on the screen. */
    public int xPosition;

    /** Display y position on the screen. */
    public int yPosition;

    public InventorySlot(ItemStorage inventory, int slotIndex, int xPosition, int yPosition)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    /**
     * If both stacks are not null and hold the same item, counts how much the stack grew and, if it grew, invokes
     * onCrafted(item, countIncrease)
     */
    public void onCraftProgress(ItemStack newStack, ItemStack oldStack)
    {
        // Nothing happens if either stack is null or they hold different items.
        if (newStack != null && oldStack != null)
        {
        	if (newStack.itemId != oldStack.itemId)
        	{
                return;
            }

            // The change is old minus new. For example, an old size of 5 and a new size of 3 call
            // onCrafted(newStack, 2).
            int increase = oldStack.stackSize - newStack.stackSize;

            if (increase > 0)
            {
                this.onCrafted(newStack, increase);
            }
        }
    }

    /**
     * This hook and the one below do nothing here; subclasses override them.
     */
    protected void onCrafted(ItemStack stack, int amount) { }

    protected void onTakeItem(ItemStack stack) { }

    /**
     * Called when a player takes the stack from this slot.
     */
    public void onTake(EntityPlayer player, ItemStack stack)
    {
        // Taking a stack here only notifies the inventory's listeners.
        this.markInventoryDirty();
    }

    public boolean isItemValid(ItemStack stack)
    {
        return true;
    }

    /**
     * Returns the itemstack in the slot.
     */
    public ItemStack getStack()
    {
        // The slot keeps no stack of its own; every read and write goes to the inventory at
        // slotIndex.
        return this.inventory.getSlot(this.slotIndex);
    }

    /**
     * Returns if this slot contains an itemstack.
     */
    public boolean hasStack()
    {
        return this.getStack() != null;
    }

    /**
     * Puts the stack in the slot.
     */
    public void putStack(ItemStack stack)
    {
    	this.inventory.setSlot(this.slotIndex, stack);
    	this.markInventoryDirty();
    }

    /**
     * Notifies the inventory that its contents changed.
     */
    public void markInventoryDirty()
    {
    	this.inventory.notifyListeners();
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int getSlotStackLimit()
    {
        // The limit comes from the inventory, so every slot of one inventory shares it.
        return this.inventory.getMaxStackSize();
    }

    /**
     * Returns the background icon of the slot, if any.
     */
    public Icon getBackgroundSprite()
    {
        return null;
    }

    /**
     * Takes up to the given amount from the stack in this slot.
     */
    public ItemStack takeStack(int amount)
    {
        return this.inventory.takeFromSlot(this.slotIndex, amount);
    }

    /**
     * Returns true if this slot is the given index of the given inventory
     */
    public boolean isSameSlot(ItemStorage otherInventory, int index)
    {
    	// The inventory is matched by reference, not by content.
    	return otherInventory == this.inventory && index == this.slotIndex;
    }

    public boolean canTakeStack(EntityPlayer player)
    {
        return true;
    }
}
