/*
 * Holds two untyped values fixed at construction. Callers build one through of(), and the
 * protected constructor still lets subclasses create instances.
 */
package unnamed;

public class ImmutablePair {
    private final Object first;
    private final Object second;

    protected ImmutablePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static ImmutablePair of(Object first, Object second) {
        return new ImmutablePair(first, second);
    }

    public Object getFirst() {
        return this.first;
    }

    public Object getSecond() {
        return this.second;
    }
}
