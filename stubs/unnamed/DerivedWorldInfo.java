package unnamed;

/** Stand-in for the host game's DerivedWorldInfo. */
public class DerivedWorldInfo extends WorldInfo {
    public final WorldInfo parent;

    /**
     * Three fields are copied once; the game's version reads the parent on every call.
     */
    public DerivedWorldInfo(WorldInfo parent) {
        this.parent = parent;
        this.hardcore = parent.hardcore;
        this.worldName = parent.worldName;
        this.gameType = parent.gameType;
    }
}
