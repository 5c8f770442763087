/*
 * Damage involving two entities: the constructor's second argument is the causing entity, kept in
 * the inherited field, and the third is the direct source, which getSource returns instead.
 */
package unnamed;

public class IndirectEntityDamageSource extends EntityDamageSource {

    private Entity directSource;

    public IndirectEntityDamageSource(final String string, final Entity damageSource, final Entity entity) {
        super(string, damageSource);
        this.directSource = entity;
    }

    @Override
    public Entity getCausingEntity() {
        return source;
    }

    @Override
    public Entity getSource() {
        return directSource;
    }

    @Override
    public String getDeathMessage(final EntityLiving entity) {
        // Without a direct source, the message uses the causing entity's name. The held-item check
        // looks only at the direct source, so a null direct source always gives the plain message.
        final String attackerName = directSource == null ? source.getDisplayName() : directSource.getDisplayName();
        final ItemStack heldItem = directSource instanceof EntityLiving ? ((EntityLiving) directSource).getHeldItem() : null;
        final String deathMessageKey = "death.attack." + damageType;
        final String itemDeathMessageKey = deathMessageKey + ".item";
        return heldItem != null && heldItem.hasTag() && Translator.hasKey(itemDeathMessageKey) ? Translator.translate(itemDeathMessageKey, new Object[]{entity.getDisplayName(), attackerName, heldItem.getDisplayName()}) : Translator.translate(deathMessageKey, new Object[]{entity.getDisplayName(), attackerName});
    }
}
