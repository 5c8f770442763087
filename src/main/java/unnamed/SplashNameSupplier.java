/*
 * Reports whether a potion effect came from a splash, as the text "true" or "false", through both
 * get and call.
 */
package unnamed;

import java.util.concurrent.Callable;

class SplashNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    SplashNameSupplier(EntityLiving owner, PotionEffect effect)
    {
        this.owner = owner;
        this.effect = effect;
    }

    public String get()
    {
        return effect.isSplash() + "";
    }

    public Object call()
    {
        return get();
    }
}
