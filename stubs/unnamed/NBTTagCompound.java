package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's NBTTagCompound. */
public class NBTTagCompound {
    public String name;
    public final Map<String, Object> map = new HashMap<>();

    public NBTTagCompound() { this(""); }
    public NBTTagCompound(String name) { this.name = name; }

    public boolean hasKey(String key) { return map.containsKey(key); }
    public void removeTag(String key) { map.remove(key); }

    /**
     * A value of the wrong type reads as 0 here, and numbers convert freely (getByte reads a
     * stored int); the host game throws on a tag of the wrong type and gives defaults only for a
     * missing key.
     */
    private Number num(String key) { Object v = map.get(key); return v instanceof Number ? (Number) v : 0; }

    public void setTag(String key, Object tag) { map.put(key, tag); }
    public void setBoolean(String key, boolean v) { map.put(key, (byte) (v ? 1 : 0)); }
    public void setByte(String key, byte v) { map.put(key, v); }
    public void setShort(String key, short v) { map.put(key, v); }
    public void setInteger(String key, int v) { map.put(key, v); }
    public void setLong(String key, long v) { map.put(key, v); }
    public void setFloat(String key, float v) { map.put(key, v); }
    public void setDouble(String key, double v) { map.put(key, v); }
    public void setString(String key, String v) { map.put(key, v); }
    public void setCompoundTag(String key, NBTTagCompound v) { map.put(key, v); }

    public boolean getBoolean(String key) { return num(key).byteValue() != 0; }
    public byte getByte(String key) { return num(key).byteValue(); }
    public short getShort(String key) { return num(key).shortValue(); }
    public int getInteger(String key) { return num(key).intValue(); }
    public long getLong(String key) { return num(key).longValue(); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public String getString(String key) { Object v = map.get(key); return v instanceof String ? (String) v : ""; }
    public NBTTagCompound getCompoundTag(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound(key);
    }
    public NBTTagList getTagList(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList(key);
    }

    @Override public String toString() { return map.toString(); }
}
