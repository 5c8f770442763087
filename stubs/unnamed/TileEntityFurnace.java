package unnamed;

/** Stand-in for the host game's TileEntityFurnace. */
// In the first commit a repair station with two input slots, an experience cost and an ingredient count.
public class TileEntityFurnace extends TileEntity implements ItemStorage {
    /** Slot 0 the item, slot 1 the ingredient. */
    public final ItemStorage inventory = this;
    public int experience;
    public int ingredientCount;
    private final SlotArray storage = new SlotArray(3);
    private final ItemStack[] slots = storage.slots;

    public int getSize() { return slots.length; }
    public ItemStack getSlot(int i) { return slots[i]; }
    public ItemStack takeFromSlot(int i, int count) { return storage.take(i, count); }
    public ItemStack removeSlot(int i) { return storage.remove(i); }
    public void setSlot(int i, ItemStack stack) { slots[i] = stack; }
    public String getName() { return "container.furnace"; }
    public boolean hasCustomName() { return false; }
    public int getMaxStackSize() { return 64; }
    public void notifyListeners() {}
    /**
     * Always true here; the host game also requires the player within eight blocks.
     */
    public boolean canUse(EntityPlayer player) { return true; }
    public void open() {}
    public void close() {}
    public boolean isItemValid(int slot, ItemStack item) { return slot != 2; }
}
