package unnamed;

/** Stand-in for the host game's CommandSyntaxException. */
public class CommandSyntaxException extends RuntimeException {
    public CommandSyntaxException(String usageKey) { super(usageKey); }
}
