package unnamed;

/** Stand-in for the host game's BlockTickable: a block that its ticker tile entity ticks once a second. */
public interface BlockTickable {
    void tick(World world, int x, int y, int z);
}
