package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's NBTTagList. */
public class NBTTagList {
    public String name;
    public final List<Object> list = new ArrayList<>();

    public NBTTagList() { this(""); }
    public NBTTagList(String name) { this.name = name; }

    public void appendTag(Object tag) { list.add(tag); }
    public Object tagAt(int i) { return list.get(i); }
    public int tagCount() { return list.size(); }

    @Override public String toString() { return list.toString(); }
}
