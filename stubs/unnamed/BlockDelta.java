package unnamed;

/** Stand-in for the host game's BlockDelta. */
public class BlockDelta {
    public BlockDelta(int deltaX, int deltaY, int deltaZ) { this.deltaX = deltaX; this.deltaY = deltaY; this.deltaZ = deltaZ; }
    private final int deltaX, deltaY, deltaZ;
    public int getDeltaX() { return deltaX; }
    public int getDeltaY() { return deltaY; }
    public int getDeltaZ() { return deltaZ; }
}
