package unnamed;

import argo.jdom.JsonNode;

/** Stand-in for the host game's JsonKeyMatcher: selects the field of an object node by key. */
public final class JsonKeyMatcher extends JsonMatcherBase {
    private final String key;

    JsonKeyMatcher(String key) { this.key = key; }

    public boolean matches(Object node) { return ((JsonNode) node).isNode(key); }

    public Object selectMatched(Object node) { return ((JsonNode) node).getNode(key); }

    public String describe() { return "\"" + key + "\""; }

    public String toString() { return "a field called [\"" + key + "\"]"; }
}
