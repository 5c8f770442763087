package unnamed;

final class ArrowEffectRenderer extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position configuration)
	{
		// Spawns a ThrownSnowball at the configured position with base scale and speed.
		Projectile effect = new ThrownSnowball(world, configuration.getX(), configuration.getY(), configuration.getZ());
		
		return effect;
	}
}
