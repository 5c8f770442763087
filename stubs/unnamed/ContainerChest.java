package unnamed;

/** Stand-in for the host game's ContainerChest: the chest's rows above the player's inventory. */
public class ContainerChest extends Container {
    private final ItemStorage playerInventory;
    private final ItemStorage chestInventory;

    /**
     * No shift-click override here, so nothing moves; the host game's chest container moves stacks
     * between chest and player.
     */
    public ContainerChest(ItemStorage playerInventory, ItemStorage chestInventory) {
        this.playerInventory = playerInventory;
        this.chestInventory = chestInventory;
        int rows = chestInventory.getSize() / 9;
        chestInventory.open();
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < 9; col++) addSlot(new InventorySlot(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
        int top = (rows - 4) * 18;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addSlot(new InventorySlot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + top));
        for (int col = 0; col < 9; col++) addSlot(new InventorySlot(playerInventory, col, 8 + col * 18, 161 + top));
    }

    /** The chest's inventory. */
    public ItemStorage getInventory() { return chestInventory; }

    @Override
    public boolean canUseFor(EntityPlayer player) { return chestInventory.canUse(player); }

    @Override
    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        chestInventory.close();
    }
}
