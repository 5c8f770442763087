package unnamed;

/** Stand-in for the host game's WorldType. */
public class WorldType {
    public static final WorldType DEFAULT = new WorldType("default");

    public final String name;

    public WorldType(String name) { this.name = name; }
}
