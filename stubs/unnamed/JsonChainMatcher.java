package unnamed;

/** Stand-in for the host game's JsonChainMatcher: applies the first selector, then the second. */
final class JsonChainMatcher implements JsonNodeMatcher {
    private final JsonNodeSelector first;
    private final JsonNodeSelector second;

    JsonChainMatcher(JsonNodeSelector first, JsonNodeSelector second) {
        this.first = first;
        this.second = second;
    }

    public boolean matches(Object node) {
        return first.matches(node) && second.matches(first.select(node));
    }

    public Object select(Object node) {
        Object middle;
        try {
            middle = first.select(node);
        } catch (JsonNodeDoesNotMatchException e) {
            throw JsonNodeDoesNotMatchException.startPath(e, first);
        }
        try {
            return second.select(middle);
        } catch (JsonNodeDoesNotMatchException e) {
            throw JsonNodeDoesNotMatchException.appendNode(e, first);
        }
    }

    public String describe() { return second.describe(); }

    public String toString() { return first + ", with " + second; }
}
