package unnamed;

/** Stand-in for the host game's DamageSource. */
public class DamageSource {
    /**
     * Blockable in this stub. In the host game, generic damage bypasses armour.
     */
    public static final DamageSource generic = new DamageSource("generic");
    public static final DamageSource onFire = new DamageSource("onFire").setUnblockable().setFire();
    public static final DamageSource lava = new DamageSource("lava").setFire();
    public static final DamageSource fall = new DamageSource("fall").setUnblockable();
    public static final DamageSource magic = new DamageSource("magic").setUnblockable();
    public static final DamageSource outOfWorld = new DamageSource("outOfWorld").setUnblockable().setHarmsCreative();

    public String damageType;
    private boolean unblockable, fire, harmsCreative, difficultyScaled;

    public DamageSource(String damageType) { this.damageType = damageType; }

    public static DamageSource causePlayerDamage(EntityPlayer player) { return new EntityDamageSource("player", player); }
    public static DamageSource causeMobDamage(EntityLiving mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource causeExplosionDamage(Explosion explosion) { return new DamageSource("explosion").setDifficultyScaled(); }

    protected DamageSource setUnblockable() { unblockable = true; return this; }
    protected DamageSource setFire() { fire = true; return this; }
    protected DamageSource setHarmsCreative() { harmsCreative = true; return this; }
    protected DamageSource setDifficultyScaled() { difficultyScaled = true; return this; }

    public Entity getSource() { return null; }
    public Entity getCausingEntity() { return getSource(); }
    public boolean isUnblockable() { return unblockable; }
    public boolean isFireDamage() { return fire; }
    /** True when the damage reaches players in creative mode too. */
    public boolean isCreativePlayer() { return harmsCreative; }
    public boolean isDifficultyScaled() { return difficultyScaled; }
    public float getHungerDamage() { return unblockable ? 0.0F : 0.3F; }
    public String getDeathMessage(EntityLiving entity) { return Translator.translate("death.attack." + damageType, new Object[] {entity.getDisplayName()}); }
    public boolean isLivingSource() { return false; }
}
