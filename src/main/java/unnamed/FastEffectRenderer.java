package unnamed;

final class FastEffectRenderer extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position configuration)
	{
		EntityArrow effect = new EntityArrow(world, configuration.getX(), configuration.getY(), configuration.getZ());
		// Arrow at the configured position with pickupStatus 1, using base scale and speed.
		effect.pickupStatus = 1;
		
		return effect;
	}
}
