/*
 * Item storage holding a single stack. Every index argument is ignored and all reads and writes go
 * to the one stored slot, and taking always returns and clears the whole stack.
 */
package unnamed;

public class SingleSlotInventory implements ItemStorage
{

    private ItemStack[] slots = new ItemStack[1];

	@Override
	public int getSize()
	{
		return 1;
	}

	@Override
	public ItemStack getSlot(int index)
	{
		return this.slots[0];
	}

	@Override
	public String getName()
	{
		return "Result";
	}

	@Override
	public boolean hasCustomName()
	{
		return false;
	}

	@Override
	public ItemStack takeFromSlot(int index, int amount)
	{
		// The amount is ignored, so asking for one item from a stack of 10 returns all 10 and
		// empties the slot.
		if (this.slots[0] != null)
        {
            ItemStack taken = this.slots[0];
            this.slots[0] = null;
            return taken;
        }
        else
        {
            return null;
        }
	}

	@Override
	public ItemStack removeSlot(int index)
	{
		if (this.slots[0] != null)
        {
            ItemStack removed = this.slots[0];
            this.slots[0] = null;
            return removed;
        }
        else
        {
            return null;
        }
	}

	@Override
	public void setSlot(int index, ItemStack stack)
	{
		// Writes to the only slot whatever index is passed.
		this.slots[0] = stack;
	}

	@Override
	public int getMaxStackSize()
	{
		return 64;
	}

	/**
	 * Empty, so changes to this storage notify no one.
	 */
	@Override
	public void notifyListeners()
	{
	}

	@Override
	public boolean canUse(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void open() { }

	@Override
	public void close() { }

	@Override
	public boolean isItemValid(int index, ItemStack stack)
	{
		return true;
	}

}
