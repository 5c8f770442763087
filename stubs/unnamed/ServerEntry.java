package unnamed;

/** Stand-in for the host game's ServerEntry: one online world in a server list. */
public class ServerEntry {
    public long id;
    public String name;
    public String motd;
    public String state;
    public String owner;
    /** Sort weight: higher comes first. */
    public int weight;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerEntry)) return false;
        ServerEntry e = (ServerEntry) o;
        return id == e.id && java.util.Objects.equals(name, e.name) && java.util.Objects.equals(state, e.state) && weight == e.weight;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(id, name, state, weight); }
}
