package unnamed;

/** Stand-in for the host game's MonsterEntity: a hostile creature that chases the nearest player that can be hurt. */
public abstract class MonsterEntity extends EntityCreature {
    public MonsterEntity(World world) { super(world); }

    public int getAttackDamage(Entity entity) { return 2; }

    @Override
    public boolean attackEntityAsMob(EntityLiving target) { return attackEntityAsMob((Entity) target); }

    public boolean attackEntityAsMob(Entity target) {
        // A plain hit; the game adds potion, enchantment and knockback effects.
        return target.attackEntityFrom(new EntityDamageSource("mob", this), getAttackDamage(target));
    }

    @Override
    protected Entity findTargetEntity() {
        EntityPlayer player = world.getClosestPlayerToEntity(this, 16.0F);
        return player == null || player.abilities.invulnerable ? null : player;
    }

    /** Ticks until the next hit may land. */
    protected int attackTime;

    /** Hits a target within 2 blocks that overlaps vertically, at most once every 20 ticks. */
    @Override
    protected void attackEntity(Entity target, float distance) {
        if (attackTime > 0) attackTime--;
        if (attackTime <= 0 && distance < 2.0F && target.boundingBox.maxY > boundingBox.minY && target.boundingBox.minY < boundingBox.maxY) {
            attackTime = 20;
            attackEntityAsMob(target);
        }
    }

    @Override
    public float getBlockPathWeight(int x, int y, int z) { return 0.5F - world.getLightBrightness(x, y, z); }
}
