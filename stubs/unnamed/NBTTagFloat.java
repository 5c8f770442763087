package unnamed;

/** Stand-in for the host game's NBTTagFloat. */
public class NBTTagFloat {
    public String name;
    public float data;

    public NBTTagFloat(String name, float data) { this.name = name; this.data = data; }
}
