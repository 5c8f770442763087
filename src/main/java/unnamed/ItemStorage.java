/*
 * Slot-indexed item storage: read, split, remove or set a stack by slot number, plus naming, a
 * per-slot stack cap, change notification and access checks.
 */
package unnamed;

public interface ItemStorage {

    int getSize();

    ItemStack getSlot(int slot);

    ItemStack takeFromSlot(int slot, int count);

    ItemStack removeSlot(int slot);

    void setSlot(int slot, ItemStack itemStack);

    String getName();

    boolean hasCustomName();

    int getMaxStackSize();

    void notifyListeners();

    boolean canUse(EntityPlayer player);

    void open();

    void close();

    boolean isItemValid(int slot, ItemStack item);
}
