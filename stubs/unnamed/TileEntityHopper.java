package unnamed;

/** Stand-in for the host game's TileEntityHopper. */
public class TileEntityHopper extends TileEntity implements IHopper {
    private final SlotArray storage = new SlotArray(5);

    /** Takes one item from the first filled slot of a storage tile entity just above into the hopper. */
    public static boolean pullItems(IHopper hopper) {
        World world = hopper.getWorld();
        TileEntity above = world.getTileEntity(MathHelper.floor(hopper.getX()), MathHelper.floor(hopper.getY()) + 1, MathHelper.floor(hopper.getZ()));
        if (!(above instanceof ItemStorage)) return false;
        ItemStorage from = (ItemStorage) above;
        for (int i = 0; i < from.getSize(); i++) {
            ItemStack s = from.getSlot(i);
            if (s == null) continue;
            ItemStack one = s.copy();
            one.stackSize = 1;
            if (insert(hopper, one)) {
                from.takeFromSlot(i, 1);
                return true;
            }
        }
        return false;
    }

    /** Moves a loose item's stack into the storage; the item entity dies once all of it fitted. */
    public static boolean pickupItem(ItemStorage to, EntityItem item) {
        ItemStack stack = item.getEntityItem();
        if (stack == null || !insert(to, stack)) return false;
        item.setDead();
        return true;
    }

    private static boolean insert(ItemStorage to, ItemStack stack) {
        for (int i = 0; i < to.getSize(); i++) {
            ItemStack s = to.getSlot(i);
            if (s == null) { to.setSlot(i, stack); return true; }
            // Matches on id and damage only and caps at the storage's limit; the host game also
            // compares tags and the item's own stack limit.
            if (s.itemId == stack.itemId && s.getItemDamage() == stack.getItemDamage() && s.stackSize + stack.stackSize <= to.getMaxStackSize()) {
                s.stackSize += stack.stackSize;
                return true;
            }
        }
        return false;
    }

    public double getX() { return xCoord; }
    public double getY() { return yCoord; }
    public double getZ() { return zCoord; }

    public int getSize() { return storage.slots.length; }
    public ItemStack getSlot(int i) { return storage.slots[i]; }
    public ItemStack takeFromSlot(int i, int count) { return storage.take(i, count); }
    public ItemStack removeSlot(int i) { return storage.remove(i); }
    public void setSlot(int i, ItemStack stack) { storage.slots[i] = stack; }
    public String getName() { return "container.hopper"; }
    public boolean hasCustomName() { return false; }
    public int getMaxStackSize() { return 64; }
    public void notifyListeners() {}
    public boolean canUse(EntityPlayer player) { return true; }
    public void open() {}
    public void close() {}
    public boolean isItemValid(int slot, ItemStack item) { return true; }
}
