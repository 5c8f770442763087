package unnamed;

/** Stand-in for the host game's book items: using one opens the book screen. */
public class ItemEditableBook extends Item {
    public ItemEditableBook(int id) {
        super(id);
    }

    /** The first commit's displayGUIBook is the player's hook that opens the book screen. */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        player.displayGUIBook(stack);
        return stack;
    }
}
