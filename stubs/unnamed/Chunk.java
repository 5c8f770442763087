package unnamed;

/** Stand-in for the host game's Chunk. */
// A 16x16 column of the world.
public class Chunk {
    public final World world;
    public final int xPosition, zPosition;

    public Chunk(World world, int xPosition, int zPosition) {
        this.world = world;
        this.xPosition = xPosition;
        this.zPosition = zPosition;
    }
}
