/*
 * Empty glass bottle that is filled by right-clicking water. Filling uses up one bottle and hands
 * back a new stack built from emptyBucket, which also supplies the icon.
 */
package unnamed;

public class ItemGlassBottle extends Item
{

    public ItemGlassBottle(int id)
    {
        super(id);
        setCreativeTab(CreativeTab.brewing);
    }

    /**
     * Returns the {@link Icon} used to render this Item.
     */
    @Override
    public Icon getIconFromDamage(int meta)
    {
    	return emptyBucket.getIconFromDamage(0);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        // The trace is passed true, which is required for a water block to be hit at all.
        MovingObjectPosition movingobjectposition = this.getMovingObjectPosition(world, player, true);

        if (movingobjectposition == null)
        {
            return stack;
        }
        else
        {
            if (movingobjectposition.typeOfHit == MovingObjectType.TILE)
            {
                int x = movingobjectposition.blockX;
                int y = movingobjectposition.blockY;
                int z = movingobjectposition.blockZ;

                // Returns early, with nothing changed, when the player may not mine or use items
                // on the targeted block.
                if (!world.canMineBlock(player, x, y, z))
                {
                    return stack;
                }

                if (!player.canUseItemOnBlock(x, y, z, movingobjectposition.sideHit, stack))
                {
                    return stack;
                }

                if (world.getBlockMaterial(x, y, z) == Material.water)
                {
                    // One bottle is used up per fill.
                    --stack.stackSize;

                    // When the last bottle is used, the result stack simply replaces the held
                    // stack.
                    if (stack.stackSize <= 0)
                    {
                        return new ItemStack(emptyBucket);
                    }

                    // Otherwise the result goes into the inventory, and is dropped at the player
                    // when it does not fit.
                    if (!player.inventory.addItemStackToInventory(new ItemStack(emptyBucket)))
                    {
                        player.dropItem(new ItemStack(emptyBucket.itemId, 1, 0));
                    }
                }
            }

            return stack;
        }
    }

    /**
     * Left empty because the icon comes from emptyBucket.
     */
    @Override
    public void registerIcons(IconRegister iconRegister)
    {
    }
}
