package unnamed;

import java.util.concurrent.Callable;

/**
 * Called on demand, so it reports the amplifier at call time, not at construction.
 */
class AmplifierNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    AmplifierNameSupplier(EntityLiving livingentity, PotionEffect potioneffect)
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
