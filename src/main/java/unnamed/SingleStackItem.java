package unnamed;

public class SingleStackItem extends Item
{

    public SingleStackItem(int id)
    {
        super(id);
    }

    /**
     * Returns true if the stack holds exactly one item.
     */
    @Override
    public boolean isSingleStack(ItemStack stack)
    {
        return stack.stackSize == 1;
    }

    /**
     * Returns the maximum size of the stack for this item.
     */
    @Override
    public int getItemStackLimit()
    {
        // Stacks of this item never hold more than one.
        return 1;
    }
}
