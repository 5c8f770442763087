package unnamed;

/**
 * Indexed slots of item stacks, where null marks an empty slot, plus open, close and access
 * checks.
 */
public interface ItemStorage {

    int getSize();

    ItemStack getSlot(int i);

    ItemStack takeFromSlot(int i, int j);

    ItemStack removeSlot(int i);

    void setSlot(int i, ItemStack itemStack);

    String getName();

    boolean isStackable();

    int getMaxStackSize();

    void notifyListeners();

    boolean canUse(EntityPlayer player);

    void open();

    void close();

    boolean isItemValid(int slot, ItemStack item);
}
