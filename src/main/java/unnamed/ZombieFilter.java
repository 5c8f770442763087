/*
 * Predicate matching only entities that implement ZombieLike.
 */
package unnamed;

final class ZombieFilter implements EntityPredicate {
	@Override
	public boolean test(Entity entity) {
		return entity instanceof ZombieLike;
	}
}
