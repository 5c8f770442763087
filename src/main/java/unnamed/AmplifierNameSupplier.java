package unnamed;

import java.util.concurrent.Callable;

/**
 * Called on demand, so it reports the amplifier at call time, not at construction.
 */
class AmplifierNameSupplier
    implements Callable
{

    final LivingEntity owner;
    final PotionEffect effect;

    AmplifierNameSupplier(LivingEntity livingentity, PotionEffect potioneffect)
    {
        owner = livingentity;
        effect = potioneffect;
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
