package unnamed;

/**
 * Holds both values as given, nulls included; neither can be replaced after construction.
 */
public class Pair
{

    private Object first;
    private Object second;

    public Pair(Object obj, Object obj1)
    {
        super();
        first = null;
        second = null;
        first = obj;
        second = obj1;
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
