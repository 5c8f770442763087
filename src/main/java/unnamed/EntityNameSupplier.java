/*
 * Reports an entity's name from getEntityName, through both get and call.
 */
package unnamed;

import java.util.concurrent.Callable;

class EntityNameSupplier
    implements Callable
{

    final Entity entity;

    EntityNameSupplier(Entity entity)
    {
        this.entity = entity;
    }

    public String get()
    {
        return entity.getEntityName();
    }

    public Object call()
    {
        return get();
    }
}
