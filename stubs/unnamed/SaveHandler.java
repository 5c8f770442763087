package unnamed;

/** Stand-in for the host game's SaveHandler. */
public class SaveHandler {
}
