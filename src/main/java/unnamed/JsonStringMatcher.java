package unnamed;

/**
 * Matches only STRING nodes. The Object overloads cast to JsonElement, so any other argument type
 * throws ClassCastException.
 */
final class JsonStringMatcher extends JsonMatcherBase {

    public boolean matchesString(JsonElement element) {
        return JsonNodeType.STRING == element.getNodeType();
    }

    public String describe() {
        return "A short form string";
    }

    public String extractString(JsonElement element) {
        return element.getAsString();
    }

    @Override
    public String toString() {
        return "a value that is a string";
    }

    // Bridge method
    @Override
    public Object selectMatched(Object o) {
        return extractString((JsonElement) o);
    }

    // Bridge method
    @Override
    public boolean matches(Object o) {
        return matchesString((JsonElement) o);
    }
}
