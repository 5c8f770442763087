/*
 * Defines four creature categories. Each has an entity base class, a count limit, the material it
 * lives in, and peaceful and persistent flags. All values are fixed by the constructor and only
 * read through getters.
 */
package unnamed;

public enum CreatureType
{
    /**
     * Monster is the only category that is not peaceful, creature is the only persistent one, and
     * water creature is the only one tied to water. Their limits are 70, 10, 15 and 5.
     */
    monster(MonsterEntity.class, 70, Material.air, false, false),
    creature(EntityCreature.class, 10, Material.air, true, true),
    ambient(AmbientEntity.class, 15, Material.air, true, false),
    waterCreature(WaterCreatureEntity.class, 5, Material.water, true, false);

    private final Class entityClass;
    private final int maxCount;
    private final Material material;
    private final boolean peaceful;
    private final boolean persistent;

    /**
     * Returns a copy of the constants array, so writing into it leaves the enum's own order
     * unchanged.
     */
    public static CreatureType[] copyValues()
    {
        return values().clone();
    }

    private CreatureType(Class entityClass, int maxCount, Material material, boolean peaceful, boolean persistent)
    {
        this.entityClass = entityClass;
        this.maxCount = maxCount;
        this.material = material;
        this.peaceful = peaceful;
        this.persistent = persistent;
    }

    public Class getEntityClass()
    {
        return entityClass;
    }

    public int getMaxCount()
    {
        return maxCount;
    }

    public Material getMaterial()
    {
        return material;
    }

    public boolean isPeaceful()
    {
        return peaceful;
    }

    public boolean isPersistent()
    {
        return persistent;
    }
}
