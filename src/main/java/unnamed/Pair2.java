package unnamed;

public class Pair2 {
    private final Object first;
    private final Object second;

    /**
     * Holds two values as given, with no null checks. Build it with of().
     */
    protected Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static Pair2 of(Object first, Object second) {
        return new Pair2(first, second);
    }

    public Object getFirst() {
        return this.first;
    }

    public Object getSecond() {
        return this.second;
    }
}
