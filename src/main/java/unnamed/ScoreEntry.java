/*
 * Holds a named score with a weight. Its natural order puts higher scores first and breaks ties by
 * name in reverse alphabetical order.
 */
package unnamed;

public final class ScoreEntry
    implements Comparable
{

    public double score;
    public double weight;
    public String name;

    public ScoreEntry(String name, double score, double weight)
    {
        super();
        this.name = name;
        this.score = score;
        this.weight = weight;
    }

    public int compareWith(ScoreEntry other)
    {
        if(other.score < score)
            return -1;
        if(other.score > score)
            return 1;
        else
            return other.name.compareTo(name);
    }

    public int hash()
    {
        // Keeps only the bits of the name hash that are set in 0xaaaaaa, then adds a fixed offset,
        // so the result is never negative.
        return (name.hashCode() & 0xaaaaaa) + 4473924;
    }

    public int compareTo(Object obj)
    {
        return compareWith((ScoreEntry)obj);
    }
}
