/*
 * A builder whose build returns JsonMatchers' shared number node.
 */
package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeBuilder;

final class IntValueSupplier implements JsonNodeBuilder {

    public JsonNode build() {
        return JsonMatchers.numberValue();
    }
}
