package unnamed;

/** Stand-in for the host game's Explosion. */
public class Explosion {
}
