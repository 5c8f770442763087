package client.base.core.names;

/**
 * One name the chat shows under another: every occurrence of the target is replaced.
 */
public class NameReplacement {

    private final String target;
    private final String replacement;

    public NameReplacement(String target, String replacement) {
        this.target = target;
        this.replacement = replacement;
    }

    public String getTarget() {
        return target;
    }

    public String getReplacement() {
        return replacement;
    }
}
