/*
 * Turns an empty bucket into a filled one when the block in front of the dispenser holds water or
 * lava. Facing comes from the block metadata; the target block is removed and one empty bucket is
 * used. Any other target falls back to the inherited applyTick.
 */
package unnamed;

final class EmptyBucketDispenseBehavior extends BlockAction
{
	private final BlockAction fallback = new BlockAction();
	
	@Override
	public ItemStack applyTick(ActionContext context, ItemStack input)
	{
		BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
		World world = context.getWorld();
		
		int x = context.getX() + delta.getDeltaX(),
			y = context.getY() + delta.getDeltaY(),
			z = context.getZ() + delta.getDeltaZ();
		
		Material material = world.getBlockMaterial(x, y, z);
		int metadata = world.getBlockMetadata(x, y, z);
		
		Item replacement;
		
		// Only liquid with metadata 0 is taken; any other metadata value goes to the default
		// behaviour.
		if (Material.water.equals(material) && metadata == 0)
        {
            replacement = Item.waterBucket;
        } else if (Material.lava.equals(material) && metadata == 0)
        {
        	replacement = Item.lavaBucket;
        } else
        {
            return super.applyTick(context, input);
        }
		
		world.setBlockToAir(x, y, z);
		// The decrement comes first. A stack of one becomes the filled bucket itself; with 3
		// buckets, 2 empties stay and the filled one goes into the dispenser.
		if(--input.stackSize == 0)
        {
			input = new ItemStack(replacement);
        	input.stackSize = 1;
        } else
        {
        	TileEntityDispenser dispenser = (TileEntityDispenser)context.getTileEntity();
        	ItemStack toDrop = new ItemStack(replacement);
        	// A negative result is taken as no room, and a fresh filled bucket is pushed out
        	// through the plain fallback action.
        	if(dispenser.addItemToInventory(toDrop) < 0)
        	{
        		fallback.dispense(context, new ItemStack(replacement));
        	}
        }
		
		return input;
	}
}
