package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for the host game's EntityNameCallable. */
// The entity's name for a crash report.
public class EntityNameCallable implements Callable {
    final Entity entity;

    public EntityNameCallable(Entity entity) { this.entity = entity; }

    public Object call() { return entity.getEntityName(); }
}
