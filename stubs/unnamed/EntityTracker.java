package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the host game's EntityTracker. */
public class EntityTracker {
    public final Set<Entity> tracked = new LinkedHashSet<>();

    /**
     * Only records; sends no tracking packets.
     */
    public void trackEntity(Entity entity) { tracked.add(entity); }
    public void untrackEntity(Entity entity) { tracked.remove(entity); }
}
