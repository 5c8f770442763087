/*
 * Describes an entity as its EntityList string followed by the canonical name of its Java class in
 * parentheses, through both get and call.
 */
package unnamed;

import java.util.concurrent.Callable;

class EntityDescriptionSupplier
    implements Callable
{

    final Entity entity;

    EntityDescriptionSupplier(Entity entity)
    {
        this.entity = entity;
    }

    public String get()
    {
        return (new StringBuilder()).append(EntityList.getEntityString(entity)).append(" (").append(entity.getClass().getCanonicalName()).append(")").toString();
    }

    public Object call()
    {
        return get();
    }
}
