/*
 * Lets DragonPart hitboxes reach their owner's world and hand their damage back to it.
 */
package unnamed;

public interface DragonPartHost {

	World getWorld();
	
	boolean attackDragonPart(DragonPart part, DamageSource source, int damage);
	
}
