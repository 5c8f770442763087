/*
 * Dispenses a HalfSpeedProjectile at the dispense position, with half the inherited scale and a
 * quarter more speed (an inherited 1.2 gives 1.5).
 */
package unnamed;

final class ExpBottleDispenseBehavior extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position position)
	{
		return new HalfSpeedProjectile(world, position.getX(), position.getY(), position.getZ());
	}
	
	@Override
	protected float getScale()
	{
		return super.getScale() * 0.5f;
	}
	
	@Override
	protected float getSpeed()
	{
		return super.getSpeed() * 1.25f;
	}
}
