package unnamed;

final class ArrowDispenseBehavior extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position position)
	{
		EntityArrow effect = new EntityArrow(world, position.getX(), position.getY(), position.getZ());
		// Arrow at the given position with pickupStatus 1, using base scale and speed.
		effect.pickupStatus = 1;
		
		return effect;
	}
}
