package unnamed;

/** Stand-in for the host game's WorldSummary: what the world list shows of one saved world. */
public class WorldSummary implements Comparable<WorldSummary> {
    private final String fileName;
    private final String displayName;
    private final long lastPlayed;
    private final GameType gameType;
    private final boolean hardcore;
    private final boolean cheats;
    private final boolean incompatible;

    public WorldSummary(String fileName, String displayName, long lastPlayed, GameType gameType, boolean hardcore, boolean cheats, boolean incompatible) {
        this.fileName = fileName;
        this.displayName = displayName;
        this.lastPlayed = lastPlayed;
        this.gameType = gameType;
        this.hardcore = hardcore;
        this.cheats = cheats;
        this.incompatible = incompatible;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public GameType getGameType() {
        return gameType;
    }

    public boolean isHardcore() {
        return hardcore;
    }

    public boolean hasCheats() {
        return cheats;
    }

    /** True when the save was written by a format this game cannot read. */
    public boolean isIncompatible() {
        return incompatible;
    }

    /** Most recently played first, then by file name. */
    @Override
    public int compareTo(WorldSummary other) {
        if (lastPlayed != other.lastPlayed) {
            return lastPlayed > other.lastPlayed ? -1 : 1;
        }
        return fileName.compareTo(other.fileName);
    }
}
