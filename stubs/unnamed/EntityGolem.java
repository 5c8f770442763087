package unnamed;

/** Stand-in for the host game's EntityGolem. */
public class EntityGolem extends EntityLiving {
    public EntityGolem(World world) { super(world); }
}
