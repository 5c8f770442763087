/*
 * A builder whose build returns JsonMatchers' shared null node.
 */
package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeBuilder;

final class NullValueSupplier implements JsonNodeBuilder {

    public JsonNode build() {
        return JsonMatchers.nullValue();
    }
}
