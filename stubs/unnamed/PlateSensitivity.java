package unnamed;

/** Stand-in for the host game's PlateSensitivity. */
public enum PlateSensitivity {
    everything, mobs, players
}
