package unnamed;

/** Stand-in for the host game's NBTTagDouble. */
public class NBTTagDouble {
    public String name;
    public double data;

    public NBTTagDouble(String name, double data) { this.name = name; this.data = data; }
}
