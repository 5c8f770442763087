package unnamed;

/**
 * Output slot of a repair screen backed by a furnace tile's experience and ingredient count.
 * Taking the output costs the stored levels, clears the input slot, reduces the second slot and
 * may damage or remove an anvil at the stored position.
 */
class RepairResultSlot extends InventorySlot
{
    final World world;
    final int posX;
    final int posY;
    final int posZ;

    final TileEntityFurnace furnace;

    RepairResultSlot(TileEntityFurnace furnace, ItemStorage inventory, int slotIndex, int xPosition, int yPosition, World world, int posX, int posY, int posZ)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.furnace = furnace;
        this.world = world;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    @Override
    public boolean isItemValid(ItemStack stack)
    {
        return false;
    }

    @Override
    public boolean canTakeStack(EntityPlayer player)
    {
        // Taking needs a positive cost, an item in the slot and enough levels, unless the player
        // is in creative mode.
        return (player.abilities.isCreativeMode || player.experienceLevel >= this.furnace.experience) && this.furnace.experience > 0 && this.hasStack();
    }

    @Override
    public void onTake(EntityPlayer player, ItemStack stack)
    {
        if (!player.abilities.isCreativeMode)
        {
        	player.addExperienceLevel(-this.furnace.experience);
        }

        this.furnace.inventory.setSlot(0, null);

        if (this.furnace.ingredientCount > 0)
        {
            ItemStack ingredient = this.furnace.inventory.getSlot(1);

            // Subtracts the ingredient count when the stack holds more than that; an equal or
            // smaller stack is cleared. For example, 5 with a count of 3 leaves 2.
            if (ingredient != null && ingredient.stackSize > this.furnace.ingredientCount)
            {
                ingredient.stackSize -= this.furnace.ingredientCount;
                this.furnace.inventory.setSlot(1, ingredient);
            }
            else
            {
            	this.furnace.inventory.setSlot(1, null);
            }
        }
        else
        {
        	this.furnace.inventory.setSlot(1, null);
        }

        this.furnace.experience = 0;

        // Outside creative mode, on the server, with an anvil still in place, there is a 12%
        // chance of damage per take.
        if (!player.abilities.isCreativeMode && !this.world.isRemote && this.world.getBlockId(this.posX, this.posY, this.posZ) == Block.anvilBlock.blockId && player.getRandom().nextFloat() < 0.12F)
        {
            // The low two bits hold the facing, the bits above hold the damage level
            int metadata = this.world.getBlockMetadata(this.posX, this.posY, this.posZ);
            // For example metadata 6 gives facing 2 and damage 1; the increment makes 2, stored
            // back as 2 | 2 << 2 = 10.
            int facing = metadata & 3;
            int damage = metadata >> 2;
            ++damage;

            // A third damage step removes the anvil and plays a different effect.
            if (damage > 2)
            {
                this.world.setBlockToAir(this.posX, this.posY, this.posZ);
                this.world.playAuxEffect(1020, this.posX, this.posY, this.posZ, 0);
            }
            else
            {
                this.world.setBlockMetadataWithNotify(this.posX, this.posY, this.posZ, facing | damage << 2, 2);
                this.world.playAuxEffect(1021, this.posX, this.posY, this.posZ, 0);
            }
        }
        else if (!this.world.isRemote)
        {
            this.world.playAuxEffect(1021, this.posX, this.posY, this.posZ, 0);
        }
    }
}
