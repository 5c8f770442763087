package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's IdMap: objects keyed by an int id. */
public class IdMap {
    private final Map<Integer, Object> map = new HashMap<>();

    public Object get(int id) {
        return map.get(id);
    }

    public void put(int id, Object value) {
        map.put(id, value);
    }

    public boolean containsKey(int id) {
        return map.containsKey(id);
    }

    public Object remove(int id) {
        return map.remove(id);
    }

    public void clear() {
        map.clear();
    }
}
