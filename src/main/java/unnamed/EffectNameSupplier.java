package unnamed;

import java.util.concurrent.Callable;

class EffectNameSupplier
    implements Callable
{

    final EntityLiving owner;
    final PotionEffect effect;

    EffectNameSupplier(EntityLiving livingentity, PotionEffect potioneffect)
    {
        owner = livingentity;
        effect = potioneffect;
    }

    /**
     * An id outside the bounds of Effects.byId throws ArrayIndexOutOfBoundsException here.
     */
    public String get()
    {
        return Effects.byId[effect.getId()].getName();
    }

    public Object call()
    {
        return get();
    }
}
