package unnamed;

/** Stand-in for the host game's WorldInfo. */
public class WorldInfo {
    public boolean hardcore;
    public String worldName = "World";
    public GameType gameType = GameType.CREATIVE;

    public String getWorldName() { return worldName; }
    public GameType getGameType() { return gameType; }
}
