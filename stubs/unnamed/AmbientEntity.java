package unnamed;

/** Stand-in for the host game's AmbientEntity. */
public abstract class AmbientEntity extends EntityCreature {
    public AmbientEntity(World world) { super(world); }
}
