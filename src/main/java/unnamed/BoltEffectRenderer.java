package unnamed;

final class BoltEffectRenderer extends ProjectileDispenseBehavior
{

	@Override
	protected Projectile createEffect(World world,
			Position configuration)
	{
		// Base scale and speed; only the projectile type differs.
		return new BoltProjectile(world, configuration.getX(), configuration.getY(), configuration.getZ());
	}

}
