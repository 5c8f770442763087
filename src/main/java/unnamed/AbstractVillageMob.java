/*
 * Abstract living-entity base that also implements Monster, forwarding only the world.
 */
package unnamed;

public abstract class AbstractVillageMob extends EntityLiving implements Monster {

    public AbstractVillageMob(World world) {
        super(world);
    }

}
