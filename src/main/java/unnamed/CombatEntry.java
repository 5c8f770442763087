package unnamed;

/**
 * One recorded hit in a combat log, holding its damage source, the health before it, a source
 * name and the damage.
 */
public class CombatEntry {

    private final DamageSource damageSource;
    private final int healthBefore;
    private final int range;
    private final int cooldown;
    private final String sourceName;
    private final float damage;

    public CombatEntry(final DamageSource damageSource, final int health, final int range, final int cooldown, final String sourceName, final float damage) {
        this.damageSource = damageSource;
        this.healthBefore = health;
        this.range = range;
        this.cooldown = cooldown;
        this.sourceName = sourceName;
        this.damage = damage;
    }

    public DamageSource getDamageSource() {
        return this.damageSource;
    }

    public int getHealthBefore() {
        return this.healthBefore;
    }

    public boolean hasLivingSource() {
        return damageSource.getSource() instanceof EntityLiving;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    /**
     * Null when the damage source has no entity. Otherwise the entity's display name.
     */
    public String getSourceEntityName() {
        return this.getDamageSource().getSource() == null ? null : this.getDamageSource().getSource().getDisplayName();
    }

    /**
     * Out-of-world damage always reports Float.MAX_VALUE, whatever damage was stored.
     */
    public float getDamage() {
        if (this.damageSource == DamageSource.outOfWorld) {
            return Float.MAX_VALUE;
        }
        return this.damage;
    }
}
