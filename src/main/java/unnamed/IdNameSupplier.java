package unnamed;

import java.util.concurrent.Callable;

/**
 * Called on demand; gives the effect id as decimal text when the call runs.
 */
class IdNameSupplier
    implements Callable
{

    final LivingEntity owner;
    final PotionEffect effect;

    IdNameSupplier(LivingEntity livingentity, PotionEffect potioneffect)
    {
        owner = livingentity;
        effect = potioneffect;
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
