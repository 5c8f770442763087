package unnamed;

/** Stand-in for the host game's GameType. */
public enum GameType {
    /**
     * Lacks the host game's unset type.
     */
    SURVIVAL(0), CREATIVE(1), ADVENTURE(2);

    private final int id;

    GameType(int id) { this.id = id; }

    public int getId() { return id; }

    public static GameType getById(int id) {
        for (GameType t : values()) if (t.id == id) return t;
        return SURVIVAL;
    }
    public boolean isCreative() { return this == CREATIVE; }
}
