package unnamed;

/** Stand-in for the host game's EntityVillager. */
public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) { super(world); }
}
