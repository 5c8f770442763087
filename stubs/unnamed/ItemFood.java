package unnamed;

/** Stand-in for the host game's ItemFood. */
public class ItemFood extends Item {
    public final int healAmount;
    public final boolean isWolfsFavoriteMeat;

    public ItemFood(int id, int healAmount, boolean isWolfsFavoriteMeat) {
        super(id);
        this.healAmount = healAmount;
        this.isWolfsFavoriteMeat = isWolfsFavoriteMeat;
    }

    @Override
    public ItemStack onEaten(ItemStack stack, World world, EntityPlayer player) {
        // This only shrinks the stack; the game's food also restores the player's hunger.
        stack.stackSize--;
        return stack;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack) { return EnumAction.eat; }

    /** Starts eating; onEaten follows when the use time is over. */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        player.setItemInUse(stack, getMaxItemUseDuration(stack));
        return stack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 32; }
}
