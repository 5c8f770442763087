/*
 * Damage caused by one entity: getSource returns that entity, and the death message names the
 * victim and the attacker, adding the attacker's held item when that item is tagged and the
 * translator has the item variant of the key.
 */
package unnamed;

public class EntityDamageSource extends DamageSource {

    protected Entity source;

    public EntityDamageSource(final String string, final Entity damageSource) {
        super(string);
        this.source = damageSource;
    }

    @Override
    public Entity getSource() {
        return source;
    }

    @Override
    public String getDeathMessage(final EntityLiving entity) {
        // Only a living source can hold an item, so any other source gets the plain message.
        final ItemStack heldItem = source instanceof EntityLiving ? ((EntityLiving) source).getHeldItem() : null;
        final String deathMessageKey = "death.attack." + damageType;
        final String itemDeathMessageKey = deathMessageKey + ".item";
        return heldItem != null && heldItem.hasTag() && Translator.hasKey(itemDeathMessageKey) ? Translator.translate(itemDeathMessageKey, new Object[]{entity.getDisplayName(), source.getDisplayName(), heldItem.getDisplayName()}) : Translator.translate(deathMessageKey, new Object[]{entity.getDisplayName(), source.getDisplayName()});
    }

    @Override
    public boolean isLivingSource() {
        // Players are left out, so a player attacker does not count as a living source here.
        return source != null && source instanceof EntityLiving && !(source instanceof EntityPlayer);
    }
}
