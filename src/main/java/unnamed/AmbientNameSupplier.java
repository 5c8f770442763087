/*
 * Reports whether a potion effect is ambient, as the text "true" or "false", through both get and
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

class AmbientNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    AmbientNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return effect.isAmbient() + "";
    }

    public Object call()
    {
        return get();
    }
}
