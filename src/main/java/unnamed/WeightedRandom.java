package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom
{

    public WeightedRandom()
    {
    }

    /**
     * Plain int sum of the weights; an empty collection gives 0.
     */
    public static int getTotalWeight(Collection collection)
    {
        int i = 0;
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            WeightedEntry weightedentry = (WeightedEntry)iterator.next();
            i += weightedentry.weight;
        }

        return i;
    }

    /**
     * Picks j uniformly in 0..i-1, then subtracts weights in iteration order until j goes
     * negative. With weights 3 and 1 (i = 4), j of 0 to 2 gives the first entry and 3 gives the
     * second.
     */
    public static WeightedEntry getRandomItem(Random random, Collection collection, int i)
    {
        // An empty set or all-zero weights give a total of 0, which is rejected here.
        if(i <= 0)
            throw new IllegalArgumentException();
        int j = random.nextInt(i);
        for(Iterator iterator = collection.iterator(); iterator.hasNext();)
        {
            WeightedEntry weightedentry = (WeightedEntry)iterator.next();
            j -= weightedentry.weight;
            if(j < 0)
                return weightedentry;
        }

        // Reached only when i is larger than the actual sum of weights.
        return null;
    }

    public static WeightedEntry getRandomItem(Random random, Collection collection)
    {
        return getRandomItem(random, collection, getTotalWeight(collection));
    }

    public static int getTotalWeight(WeightedEntry aweightedentry[])
    {
        int i = 0;
        WeightedEntry aweightedentry1[] = aweightedentry;
        int j = aweightedentry1.length;
        for(int k = 0; k < j; k++)
        {
            WeightedEntry weightedentry = aweightedentry1[k];
            i += weightedentry.weight;
        }

        return i;
    }

    /**
     * Array form of the same pick; an empty array or a zero total throws IllegalArgumentException.
     */
    public static WeightedEntry getRandomItem(Random random, WeightedEntry aweightedentry[], int i)
    {
        if(i <= 0)
            throw new IllegalArgumentException();
        int j = random.nextInt(i);
        WeightedEntry aweightedentry1[] = aweightedentry;
        int k = aweightedentry1.length;
        for(int l = 0; l < k; l++)
        {
            WeightedEntry weightedentry = aweightedentry1[l];
            j -= weightedentry.weight;
            if(j < 0)
                return weightedentry;
        }

        return null;
    }

    public static WeightedEntry getRandomItem(Random random, WeightedEntry aweightedentry[])
    {
        return getRandomItem(random, aweightedentry, getTotalWeight(aweightedentry));
    }
}
