package unnamed;

/** Stand-in for the host game's InventoryEnderChest. */
// 27 slots that belong to the player.
public class InventoryEnderChest implements ItemStorage {
    private final SlotArray storage = new SlotArray(27);
    private final ItemStack[] slots = storage.slots;

    public void loadFromNBT(NBTTagList list) {
        java.util.Arrays.fill(slots, null);
        for (int i = 0; i < list.tagCount(); ++i) {
            NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
            int slot = tag.getByte("Slot") & 255;
            if (slot < slots.length) slots[slot] = ItemStack.loadItemStackFromNBT(tag);
        }
    }

    public NBTTagList saveToNBT() {
        NBTTagList list = new NBTTagList("EnderItems");
        for (int i = 0; i < slots.length; ++i) {
            if (slots[i] == null) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.setByte("Slot", (byte) i);
            slots[i].writeToNBT(tag);
            list.appendTag(tag);
        }
        return list;
    }

    public int getSize() { return slots.length; }
    public ItemStack getSlot(int i) { return slots[i]; }
    public ItemStack takeFromSlot(int i, int count) { return storage.take(i, count); }
    public ItemStack removeSlot(int i) { return storage.remove(i); }
    public void setSlot(int i, ItemStack stack) { slots[i] = stack; }
    public String getName() { return "container.enderchest"; }
    public boolean hasCustomName() { return false; }
    public int getMaxStackSize() { return 64; }
    public void notifyListeners() {}
    public boolean canUse(EntityPlayer player) { return true; }
    public void open() {}
    public void close() {}
    public boolean isItemValid(int slot, ItemStack item) { return true; }
}
