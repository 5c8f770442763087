package unnamed;

public class BedItem extends Item
{

    public BedItem(int id)
    {
        super(id);
        setCreativeTab(CreativeTab.decorations);
    }

    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS
     */
    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // The client reports success without placing anything; only the server places blocks.
        if (world.isRemote)
        {
            return true;
        }
        else if (side != 1)
        {
            return false;
        }
        else
        {
            // Both parts go into the layer above the clicked block.
            ++y;
            BlockBed block = (BlockBed) Block.bedBlock;
            // Turns the yaw into a quarter from 0 to 3, which selects the second cell: 0 is +z, 1
            // is -x, 2 is -z and 3 is +x.
            int direction = MathHelper.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
            int offsetX = 0;
            int offsetZ = 0;

            if (direction == 0)
            {
                offsetZ = 1;
            }

            if (direction == 1)
            {
                offsetX = -1;
            }

            if (direction == 2)
            {
                offsetZ = -1;
            }

            if (direction == 3)
            {
                offsetX = 1;
            }

            if (player.canUseItemOnBlock(x, y, z, side, stack) && player.canUseItemOnBlock(x + offsetX, y, z + offsetZ, side, stack))
            {
                // Both cells must be air and rest on solid blocks.
                if (world.isAirBlock(x, y, z) && world.isAirBlock(x + offsetX, y, z + offsetZ) && world.isBlockNormalCube(x, y - 1, z) && world.isBlockNormalCube(x + offsetX, y - 1, z + offsetZ))
                {
                    world.setBlock(x, y, z, block.blockId, direction, 3);

                    if (world.getBlockId(x, y, z) == block.blockId)
                    {
                        // The second cell is set only if the first placement took, and its
                        // metadata has bit 8 added to the direction.
                        world.setBlock(x + offsetX, y, z + offsetZ, block.blockId, direction + 8, 3);
                    }

                    --stack.stackSize;
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }
}
