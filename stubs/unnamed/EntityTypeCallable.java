package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for the host game's EntityTypeCallable. */
// The entity's type for a crash report.
public class EntityTypeCallable implements Callable {
    final Entity entity;

    public EntityTypeCallable(Entity entity) { this.entity = entity; }

    public Object call() { return EntityList.getEntityString(entity) + " (" + entity.getClass().getCanonicalName() + ")"; }
}
