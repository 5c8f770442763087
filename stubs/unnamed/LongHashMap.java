package unnamed;

import java.util.HashMap;

/** Stand-in for the host game's LongHashMap. */
public class LongHashMap {
    private final HashMap<Long, Object> map = new HashMap<>();

    public Object get(long key) { return map.get(key); }
    public void put(long key, Object value) { map.put(key, value); }
    public Object remove(long key) { return map.remove(key); }
    public boolean containsKey(long key) { return map.containsKey(key); }
    public int size() { return map.size(); }
}
