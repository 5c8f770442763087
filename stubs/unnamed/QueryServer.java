package unnamed;

/** Stand-in for the host game's QueryServer. */
public class QueryServer {
}
