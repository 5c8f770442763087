/*
 * Reports a potion effect's remaining duration in ticks as decimal text, through both get and
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

class DurationNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    DurationNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return effect.getDuration() + "";
    }

    public Object call()
    {
        return get();
    }
}
