package unnamed;

/** Stand-in for the host game's JsonMatcherBase: a one-step matcher. */
abstract class JsonMatcherBase implements JsonNodeMatcher {
    public abstract boolean matches(Object node);

    public abstract Object selectMatched(Object node);

    public final Object select(Object node) {
        if (!matches(node)) throw JsonNodeDoesNotMatchException.forMatcher(this);
        return selectMatched(node);
    }
}
