package unnamed;

/** Stand-in for the host game's ItemBlockDefaults. */
public class ItemBlockDefaults {
    /** The sub-names of a block item without variants. */
    public static final String[] defaultName = {};
}
