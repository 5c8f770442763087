/*
 * Reports a potion effect's amplifier as decimal text, such as "0" or "2", through both get and
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

class AmplifierNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    AmplifierNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return effect.getAmplifier() + "";
    }

    public Object call()
    {
        return get();
    }
}
