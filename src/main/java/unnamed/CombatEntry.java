package unnamed;

/**
 * One recorded hit in a combat log, holding its damage source, a source name and a multiplier.
 */
public class CombatEntry {

    private final DamageSource damageType;
    private final int attackLevel;
    private final int range;
    private final int cooldown;
    private final String sourceName;
    private final float multiplier;

    public CombatEntry(final DamageSource damageType, final int health, final int range, final int cooldown, final String sourceName, final float damage) {
        this.damageType = damageType;
        this.attackLevel = health;
        this.range = range;
        this.cooldown = cooldown;
        this.sourceName = sourceName;
        this.multiplier = damage;
    }

    public DamageSource getDamageType() {
        return this.damageType;
    }

    public int getAttackLevel() {
        return this.attackLevel;
    }

    public boolean hasLivingSource() {
        return damageType.getSource() instanceof EntityLiving;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    /**
     * Null when the damage source has no entity. Otherwise the entity's display name.
     */
    public String getSourceEntityName() {
        return this.getDamageType().getSource() == null ? null : this.getDamageType().getSource().getDisplayName();
    }

    /**
     * Out-of-world damage always reports Float.MAX_VALUE, whatever multiplier was stored.
     */
    public float getMultiplier() {
        if (this.damageType == DamageSource.outOfWorld) {
            return Float.MAX_VALUE;
        }
        return this.multiplier;
    }
}
