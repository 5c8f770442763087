package unnamed;

/**
 * Dispenser screen: nine dispenser slots in a 3x3 grid, followed by the player's 27 main-inventory
 * slots and 9 hotbar slots. Use is allowed whenever the dispenser allows it, and shift-click moves
 * a stack between the dispenser and the player's slots.
 */
public class DispenserContainer extends Container
{
    private TileEntityDispenser dispenser;

    public DispenserContainer(ItemStorage inventory, TileEntityDispenser dispenser)
    {
    	this.dispenser = dispenser;
    	int row;
    	int column;

    	for (row = 0; row < 3; ++row)
        {
            for (column = 0; column < 3; ++column)
            {
                // Container slots 0 to 8; for example row 1 column 2 is dispenser index 5, drawn
                // at x 98, y 35.
                this.addSlot(new InventorySlot(dispenser, column + row * 3, 62 + column * 18, 17 + row * 18));
            }
        }

        for (row = 0; row < 3; ++row)
        {
            for (column = 0; column < 9; ++column)
            {
                // Inventory indices 9 to 35 become container slots 9 to 35.
                this.addSlot(new InventorySlot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (row = 0; row < 9; ++row)
        {
            // Hotbar inventory indices 0 to 8 become container slots 36 to 44.
            this.addSlot(new InventorySlot(inventory, row, 8 + row * 18, 142));
        }
    }

    @Override
    public boolean canUseFor(EntityPlayer player)
    {
        return dispenser.canUse(player);
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int slotIndex)
    {
        ItemStack original = null;
        InventorySlot slot = (InventorySlot)this.inventorySlots.get(slotIndex);

        if (slot != null && slot.hasStack())
        {
            ItemStack current = slot.getStack();
            original = current.copy();

            // Dispenser items merge into the player slots 9 to 44, filling from the end first;
            // player items merge into dispenser slots 0 to 8.
            if (slotIndex < 9)
            {
                if (!this.mergeItemStack(current, 9, 45, true))
                {
                    return null;
                }
            }
            else if (!this.mergeItemStack(current, 0, 9, false))
            {
                return null;
            }

            if (current.stackSize == 0)
            {
                slot.putStack(null);
            }
            else
            {
                slot.markInventoryDirty();
            }

            // An unchanged size means nothing moved, so null is returned and onTake is not called.
            if (current.stackSize == original.stackSize)
            {
                return null;
            }

            slot.onTake(player, current);
        }

        return original;
    }
}
