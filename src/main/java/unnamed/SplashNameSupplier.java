package unnamed;

import java.util.concurrent.Callable;

/**
 * Called on demand, so it reports the splash flag at call time, not construction.
 */
class SplashNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    SplashNameSupplier(EntityLiving livingentity, PotionEffect potioneffect)
    {
        owner = livingentity;
        effect = potioneffect;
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
