package unnamed;

/** Stand-in for the host game's IContainerListener. */
public interface IContainerListener {
}
