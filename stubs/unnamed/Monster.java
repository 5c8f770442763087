package unnamed;

/** Stand-in for the host game's Monster: a marker for mob entities. */
public interface Monster {
}
