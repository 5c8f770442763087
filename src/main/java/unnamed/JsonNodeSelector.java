/*
 * A thin wrapper that hands matching, selection and description to one JsonNodeMatcher.
 */
package unnamed;

public final class JsonNodeSelector {

    final JsonNodeMatcher matcher;

    JsonNodeSelector(JsonNodeMatcher matcher) {
        this.matcher = matcher;
    }

    public boolean matches(Object t) {
        return matcher.matches(t);
    }

    public Object select(Object t) {
        return matcher.select(t);
    }

    /**
     * Wraps this selector and the other in a JsonChainMatcher and returns a new selector; this one
     * keeps its own matcher.
     */
    public JsonNodeSelector then(JsonNodeSelector other) {
        return new JsonNodeSelector(new JsonChainMatcher(this, other));
    }

    String describe() {
        return matcher.describe();
    }

    @Override
    public String toString() {
        return matcher.toString();
    }
}
