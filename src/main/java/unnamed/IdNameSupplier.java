/*
 * Reports a potion effect's numeric id as decimal text, through both get and call.
 */
package unnamed;

import java.util.concurrent.Callable;

class IdNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    IdNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return effect.getId() + "";
    }

    public Object call()
    {
        return get();
    }
}
