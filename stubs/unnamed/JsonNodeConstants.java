package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeFactories;

/** Stand-in for the host game's JsonNodeConstants: shared nodes built through argo. */
final class JsonNodeConstants {
    static final JsonNode NULL = JsonNodeFactories.nullNode();
    static final JsonNode NUMBER = JsonNodeFactories.number(0);
    static final JsonNode BOOLEAN = JsonNodeFactories.falseNode();
}
