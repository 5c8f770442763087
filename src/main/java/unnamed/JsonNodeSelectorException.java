/*
 * The base for selector failures: an IllegalArgumentException built only from a message.
 */
package unnamed;

public class JsonNodeSelectorException extends IllegalArgumentException {

    JsonNodeSelectorException(String message) {
        super(message);
    }
}
