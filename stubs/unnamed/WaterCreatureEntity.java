package unnamed;

/** Stand-in for the host game's WaterCreatureEntity. */
public abstract class WaterCreatureEntity extends EntityCreature {
    public WaterCreatureEntity(World world) { super(world); }
}
