/*
 * Picks entries at random in proportion to their weights, from either a collection or an array.
 * The two-argument forms sum the weights first and then call the matching form that takes a total.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom
{

    public WeightedRandom()
    {
    }

    public static int getTotalWeight(Collection collection)
    {
        int total = 0;
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            WeightedEntry entry = (WeightedEntry)iterator.next();
            total += entry.weight;
        }

        return total;
    }

    /**
     * Picks a number uniformly in 0..totalWeight-1, then subtracts weights in iteration order
     * until it goes negative. With weights 3 and 1 (totalWeight = 4), 0 to 2 give the first entry
     * and 3 gives the second.
     */
    public static WeightedEntry getRandomItem(Random random, Collection collection, int totalWeight)
    {
        // nextInt needs a positive bound, so a zero or negative total is rejected up front.
        if(totalWeight <= 0)
            throw new IllegalArgumentException();
        int pick = random.nextInt(totalWeight);
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            WeightedEntry entry = (WeightedEntry)iterator.next();
            pick -= entry.weight;
            // An entry with weight 0 is never returned, because subtracting 0 cannot bring the
            // pick below zero.
            if(pick < 0)
                return entry;
        }

        // Reached only when totalWeight is larger than the actual sum of weights.
        return null;
    }

    public static WeightedEntry getRandomItem(Random random, Collection collection)
    {
        return getRandomItem(random, collection, getTotalWeight(collection));
    }

    public static int getTotalWeight(WeightedEntry entries[])
    {
        int total = 0;
        int count = entries.length;
        for(int index = 0; index < count; index++)
        {
            WeightedEntry entry = entries[index];
            total += entry.weight;
        }

        return total;
    }

    /**
     * Walks the array in the same way as the collection version does.
     */
    public static WeightedEntry getRandomItem(Random random, WeightedEntry entries[], int totalWeight)
    {
        if(totalWeight <= 0)
            throw new IllegalArgumentException();
        int pick = random.nextInt(totalWeight);
        int count = entries.length;
        for(int index = 0; index < count; index++)
        {
            WeightedEntry entry = entries[index];
            pick -= entry.weight;
            if(pick < 0)
                return entry;
        }

        // Reached when the given total exceeds the sum: with weights 3 and 1, a total of 6 and a
        // pick of 5 leaves 1 after both entries, so the result is null.
        return null;
    }

    public static WeightedEntry getRandomItem(Random random, WeightedEntry entries[])
    {
        return getRandomItem(random, entries, getTotalWeight(entries));
    }
}
