package unnamed;

/** Stand-in for the host game's TileEntityDropper. */
// A dispenser that drops its items.
public class TileEntityDropper extends TileEntityDispenser {
    @Override public String getName() { return "container.dropper"; }
}
