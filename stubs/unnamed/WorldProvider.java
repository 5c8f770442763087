package unnamed;

/** Stand-in for the host game's WorldProvider. */
public class WorldProvider {
    public int dimensionId;
    public boolean hasNoSky;
    public boolean isNether;

    /**
     * Always true, even when isNether is set; the host game's nether provider returns false.
     */
    public boolean isSurfaceWorld() { return true; }
    public boolean canRespawnHere() { return true; }
}
