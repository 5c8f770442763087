/*
 * Base class for entries chosen by weight. WeightedRandom reads the integer weight directly when
 * summing and picking.
 */
package unnamed;

public class WeightedEntry
{

    protected int weight;

    public WeightedEntry(int weight)
    {
        super();
        this.weight = weight;
    }
}
