/*
 * Marker interface for zombie-like monsters.
 */
package unnamed;

public interface ZombieLike extends Monster {
	/**
	 * Implicitly static and final: one filter shared by all users.
	 */
	EntityPredicate zombieFilter = new ZombieFilter();
}
