/*
 * Spawns primed TNT at the centre of the block in front of the dispenser and uses one item from
 * the stack per tick.
 */
package unnamed;

final class TntDispenseBehavior extends BlockAction
{

	@Override
	protected ItemStack applyTick(ActionContext context,
			ItemStack input)
	{
		BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
		World world = context.getWorld();
		
		int x = context.getX() + delta.getDeltaX(),
			y = context.getY() + delta.getDeltaY(),
			z = context.getZ() + delta.getDeltaZ();
		
		Entity tnt = new PrimedTnt(world, x + 0.5f, y + 0.5f, z + 0.5f, null);
		world.spawnEntityInWorld(tnt);
		
		input.stackSize--;
		return input;
	}

}
