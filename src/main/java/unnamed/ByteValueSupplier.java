/*
 * A builder whose build returns JsonMatchers' shared boolean node.
 */
package unnamed;

import argo.jdom.JsonNode;
import argo.jdom.JsonNodeBuilder;

final class ByteValueSupplier implements JsonNodeBuilder {

    public JsonNode build() {

        return JsonMatchers.booleanValue();
    }
}
