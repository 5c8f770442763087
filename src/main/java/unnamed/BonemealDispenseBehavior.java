package unnamed;

final class BonemealDispenseBehavior extends BlockAction
{
	private boolean succeeded = true;
	
	@Override
	protected ItemStack applyTick(ActionContext context,
			ItemStack input)
	{
		succeeded = true;
		int damage = input.getItemDamage();
		// Only damage value 15 takes this path, and every other value uses the base behaviour.
		if(damage == 15)
		{
			BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
			World world = context.getWorld();
			
			int x = context.getX() + delta.getDeltaX(),
				y = context.getY() + delta.getDeltaY(),
				z = context.getZ() + delta.getDeltaZ();
			
			if (ItemDye.applyBonemeal(input, world, x, y, z))
			{
				// The effect plays only on the non-remote side.
				if (!world.isRemote)
	            {
	                world.playAuxEffect(2005, x, y, z, 0);
	            }
			} else
			{
				succeeded = false;
			}
			
			// Returns the stack on both outcomes, as applyBonemeal left it.
			return input;
		}
			
		return super.applyTick(context, input);
	}
	
	@Override
	protected void sendResult(ActionContext context)
	{
		// Chooses between two aux effects from the succeeded field.
		if(succeeded)
		{
			context.getWorld().playAuxEffect(1000, context.getX(), context.getY(), context.getZ(), 0);
		} else
		{
			context.getWorld().playAuxEffect(1001, context.getX(), context.getY(), context.getZ(), 0);
		}
	}

}
