/*
 * Static factories for JSON nodes. nullValue, numberValue and booleanValue return shared constants
 * from JsonNodeConstants, and stringValue wraps a literal. anyOf builds an array node from its
 * options, objectOf builds an object node from a map, and forKey creates a JsonKeyMatcher for one
 * key.
 */
package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeFactories;
import argo.jdom.JsonRootNode;

import java.util.Arrays;
import java.util.Map;

public final class JsonMatchers {

    public static JsonNode nullValue() {
        return JsonNodeConstants.NULL;
    }

    public static JsonNode numberValue() {
        return JsonNodeConstants.NUMBER;
    }

    public static JsonNode booleanValue() {
        return JsonNodeConstants.BOOLEAN;
    }

    public static JsonKeyMatcher forKey(String key) {
        return new JsonKeyMatcher(key);
    }

    public static JsonNode stringValue(String value) {
        return JsonNodeFactories.string(value);
    }

    public static JsonRootNode anyOf(Iterable options) {
        return JsonNodeFactories.array(options);
    }

    /**
     * The varargs form wraps the arguments in a fixed-size list view and delegates to the Iterable
     * overload.
     */
    public static JsonRootNode anyOf(JsonNode... options) {
        return anyOf(Arrays.asList(options));
    }

    public static JsonRootNode objectOf(Map expectedNodes) {
        return JsonNodeFactories.object(expectedNodes);
    }
}
