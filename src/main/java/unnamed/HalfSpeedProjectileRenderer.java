package unnamed;

/**
 * Dispenses with half the base scale and 1.25 times the base speed.
 */
final class HalfSpeedProjectileRenderer extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position configuration)
	{
		Projectile effect = new HalfSpeedProjectile(world, configuration.getX(), configuration.getY(), configuration.getZ());
		
		return effect;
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
