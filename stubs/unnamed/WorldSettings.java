/*
 * New-world options; enableCommands switches commands on and returns this.
 */
package unnamed;

/** Stand-in for the host game's WorldSettings. */
public class WorldSettings {
    public final long seed;
    public final GameType gameType;
    public final boolean mapFeatures;
    public final boolean hardcore;
    public final WorldType worldType;
    public boolean commandsAllowed;

    public WorldSettings(long seed, GameType gameType, boolean mapFeatures, boolean hardcore, WorldType worldType) {
        this.seed = seed;
        this.gameType = gameType;
        this.mapFeatures = mapFeatures;
        this.hardcore = hardcore;
        this.worldType = worldType;
    }

    public WorldSettings enableCommands() {
        commandsAllowed = true;
        return this;
    }
}
