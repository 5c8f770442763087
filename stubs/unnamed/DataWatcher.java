package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's DataWatcher. */
// Numbered values kept in a map.
public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Unchecked here. The host game rejects a repeated id or one above 31.
     */
    public void addObject(int id, Object value) { values.put(id, value); }
    public void updateObject(int id, Object value) { values.put(id, value); }
    public Object getWatchedObject(int id) { return values.get(id); }

    /**
     * A missing or non-numeric value reads as 0 here. The host game's typed getters would fail
     * instead.
     */
    private Number num(int id) { Object v = values.get(id); return v instanceof Number ? (Number) v : 0; }
    public byte getWatchableObjectByte(int id) { return num(id).byteValue(); }
    public short getWatchableObjectShort(int id) { return num(id).shortValue(); }
    public int getWatchableObjectInt(int id) { return num(id).intValue(); }
    public String getWatchableObjectString(int id) { Object v = values.get(id); return v == null ? "" : v.toString(); }
}
