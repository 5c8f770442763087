/*
 * Places fire in an air block in front of the dispenser, or sets off TNT found there. Any other
 * block marks the tick as failed. sendResult reads that outcome, so it relies on applyTick having
 * run first on the same instance.
 */
package unnamed;

final class FlintAndSteelDispenseBehavior extends BlockAction
{
	private boolean succeeded = true;

	@Override
	protected ItemStack applyTick(ActionContext context, ItemStack input)
	{
		// Reset on every call, so an earlier failure does not carry over into this tick.
		succeeded = true;
		BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
		World world = context.getWorld();
		
		int x = context.getX() + delta.getDeltaX(),
			y = context.getY() + delta.getDeltaY(),
			z = context.getZ() + delta.getDeltaZ();
		
		if(world.isAirBlock(x, y, z))
		{
			world.setBlock(x, y, z, Block.fireBlock.blockId);
			// When damageItem reports true, the stack size becomes 0.
			if(input.damageItem(1, world.rand))
				input.stackSize = 0;
			
			
		} else if(world.getBlockId(x, y, z) == Block.tntBlock.blockId)
		{
			Block.tntBlock.onBlockDestroyed(world, x, y, z, 1);
            world.setBlockToAir(x, y, z);
		} else
		{
			succeeded = false;
		}
		
		return input;
	}
	
	@Override
	protected void sendResult(ActionContext context)
	{
		// Picks one of two effect ids from the outcome of the last applyTick.
		if(succeeded)
			context.getWorld().playAuxEffect(1000, context.getX(), context.getY(), context.getZ(), 0);
		else
			context.getWorld().playAuxEffect(1001, context.getX(), context.getY(), context.getZ(), 0);
	}

}
