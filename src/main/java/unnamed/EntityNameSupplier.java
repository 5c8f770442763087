package unnamed;

import java.util.concurrent.Callable;

class EntityNameSupplier
    implements Callable
{

    final Entity entity;

    EntityNameSupplier(Entity entity1)
    {
        entity = entity1;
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
