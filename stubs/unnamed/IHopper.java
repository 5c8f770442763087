package unnamed;

/** Stand-in for the host game's IHopper: an item storage with a place in a world. */
public interface IHopper extends ItemStorage {
    World getWorld();
    double getX();
    double getY();
    double getZ();
}
