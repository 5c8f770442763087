package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeType;

/**
 * Matches only STRING nodes. The Object overloads cast to JsonNode, so any other argument type
 * throws ClassCastException.
 */
final class JsonStringMatcher extends JsonMatcherBase {

    public boolean matchesString(JsonNode element) {
        return JsonNodeType.STRING == element.getType();
    }

    public String describe() {
        return "A short form string";
    }

    public String extractString(JsonNode element) {
        return element.getText();
    }

    @Override
    public String toString() {
        return "a value that is a string";
    }

    @Override
    public Object selectMatched(Object o) {
        return extractString((JsonNode) o);
    }

    @Override
    public boolean matches(Object o) {
        return matchesString((JsonNode) o);
    }
}
