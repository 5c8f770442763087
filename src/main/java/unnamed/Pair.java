/*
 * Holds two untyped values, set once in the constructor and read through getters. There are no
 * setters.
 */
package unnamed;

public class Pair
{

    private Object first;
    private Object second;

    public Pair(Object first, Object second)
    {
        super();
        this.first = null;
        this.second = null;
        this.first = first;
        this.second = second;
    }

    public Object getFirst()
    {
        return first;
    }

    public Object getSecond()
    {
        return second;
    }
}
