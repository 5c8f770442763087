/*
 * Describes a loot entry: a template stack, an inclusive count range and a selection weight.
 * generate draws entries by weight and places items into random slots of an inventory or a
 * dispenser. concat joins arrays of entries.
 */
package unnamed;

import java.util.Random;

public class WeightedChestItem extends WeightedEntry
{

    private ItemStack stack;
    private int minCount;
    private int maxCount;

    public WeightedChestItem(int itemId, int damage, int minCount, int maxCount, int weight)
    {
        super(weight);
        // The template is built with a stack size of 1; the real count is set on copies when items
        // are generated.
        stack = new ItemStack(itemId, 1, damage);
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public WeightedChestItem(ItemStack stack, int minCount, int maxCount, int weight)
    {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    /**
     * Runs the given number of draws, with replacement, so one entry can be picked more than once.
     */
    public static void generate(Random random, WeightedChestItem items[], ItemStorage inventory, int draws)
    {
        for(int draw = 0; draw < draws; draw++)
        {
            WeightedChestItem item = (WeightedChestItem)WeightedRandom.getRandomItem(random, items);
            // The count is uniform in minCount..maxCount inclusive: a range of 2..5 gives 2 +
            // nextInt(4). If maxCount is less than minCount, nextInt receives a non-positive bound
            // and throws.
            int count = item.minCount + random.nextInt((item.maxCount - item.minCount) + 1);
            // A count that fits in one stack fills one slot. Otherwise each item goes out singly:
            // a maximum stack size of 16 with a count of 20 makes 20 single placements.
            if(item.stack.getMaxStackSize() >= count)
            {
                ItemStack stack = item.stack.copy();
                stack.stackSize = count;
                // Each slot is chosen independently, so separate placements may land in the same
                // slot.
                inventory.setSlot(random.nextInt(inventory.getSize()), stack);
            } else
            {
                for(int placed = 0; placed < count; placed++)
                {
                    ItemStack single = item.stack.copy();
                    single.stackSize = 1;
                    inventory.setSlot(random.nextInt(inventory.getSize()), single);
                }

            }
        }

    }

    /**
     * Follows the same algorithm as the inventory version, writing into the dispenser's slots
     * instead.
     */
    public static void generate(Random random, WeightedChestItem items[], TileEntityDispenser dispenser, int draws)
    {
        for(int draw = 0; draw < draws; draw++)
        {
            WeightedChestItem item = (WeightedChestItem)WeightedRandom.getRandomItem(random, items);
            int count = item.minCount + random.nextInt((item.maxCount - item.minCount) + 1);
            if(item.stack.getMaxStackSize() >= count)
            {
                ItemStack stack = item.stack.copy();
                stack.stackSize = count;
                dispenser.setSlot(random.nextInt(dispenser.getSize()), stack);
            } else
            {
                for(int placed = 0; placed < count; placed++)
                {
                    ItemStack single = item.stack.copy();
                    single.stackSize = 1;
                    dispenser.setSlot(random.nextInt(dispenser.getSize()), single);
                }

            }
        }

    }

    /**
     * Places the items first, in order, followed by the extras. With 3 items and 2 extras, the
     * extras end up at indexes 3 and 4.
     */
    public static WeightedChestItem[] concat(WeightedChestItem items[], WeightedChestItem... extra)
    {
        WeightedChestItem result[] = new WeightedChestItem[items.length + extra.length];
        int next = 0;
        for(int index = 0; index < items.length; index++)
            result[next++] = items[index];

        int extraCount = extra.length;
        for(int extraIndex = 0; extraIndex < extraCount; extraIndex++)
        {
            WeightedChestItem item = extra[extraIndex];
            result[next++] = item;
        }

        return result;
    }
}
