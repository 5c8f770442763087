package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class JsonMatchers {

    /**
     * These three return shared constants, while stringValue builds a new node on each call.
     */
    public static JsonElement nullValue() {
        return JsonNodeConstants.NULL;
    }

    public static JsonElement numberValue() {
        return JsonNodeConstants.NUMBER;
    }

    public static JsonElement booleanValue() {
        return JsonNodeConstants.BOOLEAN;
    }

    public static JsonKeyMatcher forKey(String key) {
        return new JsonKeyMatcher(key);
    }

    public static JsonElement stringValue(String value) {
        return new JsonStringValue(value);
    }

    public static JsonNodeMatcherSet anyOf(Iterable options) {
        return new JsonAnyOfMatcher(options);
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the varargs array.
     */
    public static JsonNodeMatcherSet anyOf(JsonElement... options) {
        return anyOf(Arrays.asList(options));
    }

    public static JsonNodeMatcherSet objectOf(Map expectedNodes) {
        return new JsonObjectMatcher(expectedNodes);
    }
}
