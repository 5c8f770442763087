/*
 * Reports the display name of a potion effect's type by looking up the effect's id in
 * Effects.byId, through both get and call.
 */
package unnamed;

import java.util.concurrent.Callable;

class EffectNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    EffectNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return Effects.byId[effect.getId()].getName();
    }

    public Object call()
    {
        return get();
    }
}
