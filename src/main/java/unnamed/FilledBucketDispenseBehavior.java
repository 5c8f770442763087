/*
 * Asks the bucket item to empty itself onto the block in front of the dispenser. On success the
 * whole input is replaced by a single empty bucket; on failure the stack goes to a plain
 * BlockAction dispense.
 */
package unnamed;

final class FilledBucketDispenseBehavior extends BlockAction
{
	private final BlockAction fallback = new BlockAction();
	
	@Override
	public ItemStack applyTick(ActionContext context, ItemStack input)
	{
		// The cast requires the item to implement ItemBucket.
		ItemBucket use = (ItemBucket)input.getItem();
		int x = context.getX(),
			y = context.getY(),
			z = context.getZ();
		
		BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
		
		if (use.useOnBlock(context.getWorld(), x, y, z,
				x + delta.getDeltaX(),
				y + delta.getDeltaY(),
				z + delta.getDeltaZ()))
		{
			// The returned stack has size 1, whatever the input size was.
			input = new ItemStack(Item.emptyBucket);
        	input.stackSize = 1;
        	
        	return input;
		} else
		{
			return fallback.dispense(context, input);
		}
	}
}
