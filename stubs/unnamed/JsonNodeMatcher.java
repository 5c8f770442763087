package unnamed;

/** Stand-in for the host game's JsonNodeMatcher. */
interface JsonNodeMatcher {
    boolean matches(Object node);

    /** The selected value; throws JsonNodeSelectorException when the node doesn't match. */
    Object select(Object node);

    String describe();
}
