package unnamed;

/**
 * Stand-in for the host game's MerchantResultSlot: the trade result; nothing can be put in, and
 * taking the result uses up one of each offered stack.
 */
public class MerchantResultSlot extends InventorySlot {
    private final EntityPlayer player;
    private final TileEntitySign merchant;
    private final MerchantInventory merchantInventory;

    public MerchantResultSlot(EntityPlayer player, TileEntitySign merchant, MerchantInventory merchantInventory, int index, int x, int y) {
        super(merchantInventory, index, x, y);
        this.player = player;
        this.merchant = merchant;
        this.merchantInventory = merchantInventory;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return false;
    }

    @Override
    public void onTake(EntityPlayer taker, ItemStack stack) {
        for (int i = 0; i < 2; i++) {
            if (merchantInventory.getSlot(i) != null) {
                // One per stack; the game takes the recipe's counts.
                merchantInventory.takeFromSlot(i, 1);
            }
        }
        super.onTake(taker, stack);
    }
}
