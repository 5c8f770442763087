/*
 * A match-failure exception that carries the matcher that failed and the selectors on the way to
 * it. forMatcher starts with an empty path, appendNode copies the path and adds one selector at
 * the end, and startPath replaces the path with a single selector. Each of them builds a new
 * exception and leaves the one passed in unchanged. The message is fixed in the constructor from
 * the path at that moment.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class JsonNodeDoesNotMatchException extends JsonNodeSelectorException {

    final JsonNodeMatcher matcher;
    final List path;

    static JsonNodeSelectorException forMatcher(JsonNodeMatcher matcher) {
        return new JsonNodeDoesNotMatchException(matcher, new LinkedList());
    }

    static JsonNodeSelectorException appendNode(JsonNodeDoesNotMatchException exception, JsonNodeSelector node) {
        LinkedList selectors = new LinkedList(exception.path);
        selectors.add(node);
        return new JsonNodeDoesNotMatchException(exception.matcher, selectors);
    }

    static JsonNodeSelectorException startPath(JsonNodeDoesNotMatchException exception, JsonNodeSelector node) {
        LinkedList selectors = new LinkedList();
        selectors.add(node);
        return new JsonNodeDoesNotMatchException(exception.matcher, selectors);
    }

    private JsonNodeDoesNotMatchException(JsonNodeMatcher matcher, List path) {
        super("Failed to match any JSON node at [" + joinPath(path) + "]");
        this.matcher = matcher;
        this.path = path;
    }

    /**
     * The path is joined from back to front with dots, so the selector appended last comes first;
     * selectors describing as a, b, c give "c.b.a". An empty path gives an empty string.
     */
    static String joinPath(List path) {
        StringBuilder buf = new StringBuilder();

        for (int i = path.size() - 1; i >= 0; --i) {
            buf.append(((JsonNodeSelector) path.get(i)).describe());

            if (i != 0) {
                buf.append(".");
            }
        }

        return buf.toString();
    }

    @Override
    public String toString() {
        return "JsonNodeDoesNotMatchJsonNodeSelectorException{failedNode=" + this.matcher + ", failPath=" + this.path + '}';
    }
}
