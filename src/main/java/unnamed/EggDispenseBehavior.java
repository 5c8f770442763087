/*
 * Dispenses a BoltProjectile at the dispense position, keeping the inherited scale and speed.
 */
package unnamed;

final class EggDispenseBehavior extends ProjectileDispenseBehavior
{

	@Override
	protected Projectile createEffect(World world,
			Position position)
	{
		return new BoltProjectile(world, position.getX(), position.getY(), position.getZ());
	}

}
