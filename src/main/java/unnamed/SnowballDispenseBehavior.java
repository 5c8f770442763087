package unnamed;

final class SnowballDispenseBehavior extends ProjectileDispenseBehavior
{
	@Override
	protected Projectile createEffect(World world, Position position)
	{
		// Spawns a ThrownSnowball at the given position with base scale and speed.
		return new ThrownSnowball(world, position.getX(), position.getY(), position.getZ());
	}
}
