package unnamed;

import java.util.Random;

public class WeightedChestItem extends WeightedEntry
{

    private ItemStack stack;
    private int minCount;
    private int maxCount;

    public WeightedChestItem(int i, int j, int k, int l, int i1)
    {
        super(i1);
        stack = null;
        stack = new ItemStack(i, 1, j);
        minCount = k;
        maxCount = l;
    }

    public WeightedChestItem(ItemStack itemstack, int i, int j, int k)
    {
        super(k);
        stack = null;
        stack = itemstack;
        minCount = i;
        maxCount = j;
    }

    /**
     * Runs i draws, with replacement, so one entry can be picked more than once.
     */
    public static void generate(Random random, WeightedChestItem aweightedchestitem[], ItemStorage iinventory, int i)
    {
        for(int j = 0; j < i; j++)
        {
            WeightedChestItem weightedchestitem = (WeightedChestItem)WeightedRandom.getRandomItem(random, aweightedchestitem);
            // Count is uniform over minCount..maxCount inclusive: min 2, max 5 gives nextInt(4) +
            // 2, so 2 to 5. maxCount below minCount makes nextInt throw.
            int k = weightedchestitem.minCount + random.nextInt((weightedchestitem.maxCount - weightedchestitem.minCount) + 1);
            // A count that fits in one stack goes to a single random slot. A larger count is
            // placed one item at a time, each in its own random slot.
            if(weightedchestitem.stack.getMaxStackSize() >= k)
            {
                // Copy so the shared template stack is never changed.
                ItemStack itemstack = weightedchestitem.stack.copy();
                itemstack.stackSize = k;
                iinventory.setSlot(random.nextInt(iinventory.getSize()), itemstack);
            } else
            {
                for(int l = 0; l < k; l++)
                {
                    ItemStack itemstack1 = weightedchestitem.stack.copy();
                    itemstack1.stackSize = 1;
                    iinventory.setSlot(random.nextInt(iinventory.getSize()), itemstack1);
                }

            }
        }

    }

    /**
     * Same rules as the inventory overload, writing into the dispenser's slots.
     */
    public static void generate(Random random, WeightedChestItem aweightedchestitem[], TileEntityDispenser tileentitydispenser, int i)
    {
        for(int j = 0; j < i; j++)
        {
            WeightedChestItem weightedchestitem = (WeightedChestItem)WeightedRandom.getRandomItem(random, aweightedchestitem);
            int k = weightedchestitem.minCount + random.nextInt((weightedchestitem.maxCount - weightedchestitem.minCount) + 1);
            if(weightedchestitem.stack.getMaxStackSize() >= k)
            {
                ItemStack itemstack = weightedchestitem.stack.copy();
                itemstack.stackSize = k;
                tileentitydispenser.setSlot(random.nextInt(tileentitydispenser.getSize()), itemstack);
            } else
            {
                for(int l = 0; l < k; l++)
                {
                    ItemStack itemstack1 = weightedchestitem.stack.copy();
                    itemstack1.stackSize = 1;
                    tileentitydispenser.setSlot(random.nextInt(tileentitydispenser.getSize()), itemstack1);
                }

            }
        }

    }

    /**
     * Result keeps order: every entry of the first array, then the extra entries. Elements are
     * shared, not copied.
     */
    public static WeightedChestItem[] concat(WeightedChestItem aweightedchestitem[], WeightedChestItem... aweightedchestitem1)
    {
        WeightedChestItem aweightedchestitem2[] = new WeightedChestItem[aweightedchestitem.length + aweightedchestitem1.length];
        int i = 0;
        for(int j = 0; j < aweightedchestitem.length; j++)
            aweightedchestitem2[i++] = aweightedchestitem[j];

        WeightedChestItem aweightedchestitem3[] = aweightedchestitem1;
        int k = aweightedchestitem3.length;
        for(int l = 0; l < k; l++)
        {
            WeightedChestItem weightedchestitem = aweightedchestitem3[l];
            aweightedchestitem2[i++] = weightedchestitem;
        }

        return aweightedchestitem2;
    }
}
