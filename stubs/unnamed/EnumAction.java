package unnamed;

/** Stand-in for the host game's EnumAction. */
public enum EnumAction {
    none, eat, drink, block, bow
}
