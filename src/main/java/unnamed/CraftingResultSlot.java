/*
 * Result slot of a crafting grid: it refuses placed items, counts how many results were taken,
 * then reports the crafting and awards an achievement. Taking the result also uses up one of each
 * ingredient, and any container item an ingredient leaves behind goes back into the grid, into the
 * player's inventory or onto the ground.
 */
package unnamed;

public class CraftingResultSlot extends InventorySlot
{
    private final ItemStorage craftMatrix;

    /** The player that is using the GUI where this slot resides. */
    private EntityPlayer player;

    /**
     * Running count of items taken since the last onTakeItem call; takeStack and onCrafted add to
     * it and onTakeItem resets it.
     */
    private int amountTaken;

    public CraftingResultSlot(EntityPlayer player, ItemStorage craftMatrix, ItemStorage inventory, int slotIndex, int xPosition, int yPosition)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean isItemValid(ItemStack stack)
    {
        return false;
    }

    /**
     * Takes up to the given amount from the stack in this slot.
     */
    @Override
    public ItemStack takeStack(int amount)
    {
        if (this.hasStack())
        {
            // Counts the smaller of the request and the stack size, so asking for 64 from a stack
            // of 4 adds 4.
            this.amountTaken += Math.min(amount, this.getStack().stackSize);
        }

        return super.takeStack(amount);
    }

    @Override
    protected void onCrafted(ItemStack stack, int amount)
    {
        this.amountTaken += amount;
        this.onTakeItem(stack);
    }

    /**
     * Called when the crafted item is taken.
     */
    @Override
    protected void onTakeItem(ItemStack stack)
    {
        // The accumulated count goes to onCrafting before the reset, so one report covers every
        // take since the previous one.
        stack.onCrafting(this.player.world, this.player, this.amountTaken);
        this.amountTaken = 0;

        // Only the first matching item id in this chain awards a stat, each worth one.
        if (stack.itemId == Block.workbenchBlock.blockId)
        {
            this.player.addStatAmount(AchievementList.buildWorkbench, 1);
        }
        else if (stack.itemId == Item.woodenPickaxe.itemId)
        {
            this.player.addStatAmount(AchievementList.buildWoodenPickaxe, 1);
        }
        else if (stack.itemId == Block.furnaceIdleBlock.blockId)
        {
            this.player.addStatAmount(AchievementList.buildFurnace, 1);
        }
        else if (stack.itemId == Item.stonePickaxe.itemId)
        {
            this.player.addStatAmount(AchievementList.buildStonePickaxe, 1);
        }
        else if (stack.itemId == Item.ironPickaxe.itemId)
        {
            this.player.addStatAmount(AchievementList.buildIronPickaxe, 1);
        }
        else if (stack.itemId == Item.goldPickaxe.itemId)
        {
            this.player.addStatAmount(AchievementList.buildGoldPickaxe, 1);
        }
        else if (stack.itemId == Item.diamondPickaxe.itemId)
        {
            this.player.addStatAmount(AchievementList.buildDiamondPickaxe, 1);
        }
        else if (stack.itemId == Item.shears.itemId)
        {
            this.player.addStatAmount(AchievementList.buildShears, 1);
        }
        else if (stack.itemId == Block.enchantingTableBlock.blockId)
        {
            this.player.addStatAmount(AchievementList.enchantItem, 1);
        }
        else if (stack.itemId == Block.bookshelfBlock.blockId)
        {
            this.player.addStatAmount(AchievementList.buildBookcase, 1);
        }
    }

    /**
     * Called when a player takes the result; consumes one item from each crafting slot.
     */
    @Override
    public void onTake(EntityPlayer takingPlayer, ItemStack stack)
    {
        this.onTakeItem(stack);

        // Every non-empty grid cell loses exactly one item, whatever the recipe needed.
        for (int index = 0; index < this.craftMatrix.getSize(); ++index)
        {
            // The reference is read before the take, so the item type stays available even if the
            // take empties the cell.
            ItemStack ingredient = this.craftMatrix.getSlot(index);

            if (ingredient != null)
            {
                this.craftMatrix.takeFromSlot(index, 1);

                if (ingredient.getItem().hasContainerItem())
                {
                    ItemStack containerStack = new ItemStack(ingredient.getItem().getContainerItem());

                    // The container item is kept in the grid when the item says it stays there, or
                    // when the player's inventory has no room for it.
                    if (!ingredient.getItem().doesContainerItemLeaveCraftingGrid(ingredient) || !player.inventory.addItemStackToInventory(containerStack))
                    {
                        // It goes back into the cell only if the take just emptied it; otherwise
                        // it is dropped at the player.
                        if (this.craftMatrix.getSlot(index) == null)
                        {
                            this.craftMatrix.setSlot(index, containerStack);
                        }
                        else
                        {
                            player.dropItem(containerStack);
                        }
                    }
                }
            }
        }
    }
}
