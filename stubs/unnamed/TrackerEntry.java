package unnamed;

/** Stand-in for the host game's TrackerEntry. */
public class TrackerEntry {
}
