package unnamed;

/** Stand-in for the host game's LoadingScreen. */
public class LoadingScreen {
}
