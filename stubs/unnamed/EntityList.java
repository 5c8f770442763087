package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's EntityList. */
// Entity names by class.
public class EntityList {
    private static final Map<String, Class<? extends Entity>> classes = new HashMap<>();
    private static final Map<Class<? extends Entity>, String> names = new HashMap<>();

    public static void addMapping(Class<? extends Entity> type, String name) {
        classes.put(name, type);
        names.put(type, name);
    }

    /** The registered name, or null for unregistered kinds (players). */
    public static String getEntityString(Entity entity) { return names.get(entity.getClass()); }

    public static Entity createEntityByName(String name, World world) {
        Class<? extends Entity> type = name == null ? null : classes.get(name);
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static {
        addMapping(EntityItem.class, "Item");
        addMapping(EntityArrow.class, "Arrow");
        addMapping(EntityXPOrb.class, "XPOrb");
        addMapping(EntityWolf.class, "Wolf");
        addMapping(EntityVillager.class, "Villager");
    }
    /** The entity class of a spawn-egg id, or null. */
    public static Class<? extends Entity> getClassById(int id) { return idClasses().get(id); }
    public static void addMapping(Class<? extends Entity> type, String name, int id) { addMapping(type, name); idClasses().put(id, type); }
    private static Map<Integer, Class<? extends Entity>> classesById;
    private static Map<Integer, Class<? extends Entity>> idClasses() { if (classesById == null) classesById = new HashMap<>(); return classesById; }
}
