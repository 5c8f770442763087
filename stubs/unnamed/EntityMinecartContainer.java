package unnamed;

/** Stand-in for the host game's EntityMinecartContainer: a cart holding item slots. */
public abstract class EntityMinecartContainer extends EntityMinecart implements ItemStorage {
    private SlotArray storage;

    public EntityMinecartContainer(World world) { super(world); }
    public EntityMinecartContainer(World world, double x, double y, double z) { super(world, x, y, z); }

    private SlotArray storage() {
        if (storage == null) storage = new SlotArray(getSize());
        return storage;
    }

    /** Drops the cart and every stack it holds. */
    @Override
    public void dropItemsOnDeath(DamageSource damageSource) {
        super.dropItemsOnDeath(damageSource);
        // Stacks drop whole, and the cart item not at all; the real class scatters stacks in
        // random pieces and drops the cart.
        for (int i = 0; i < getSize(); i++) {
            ItemStack s = removeSlot(i);
            if (s != null) dropItemStack(s, 0.0F);
        }
    }

    public ItemStack getSlot(int i) { return storage().slots[i]; }
    public ItemStack takeFromSlot(int i, int count) { return storage().take(i, count); }
    public ItemStack removeSlot(int i) { return storage().remove(i); }
    public void setSlot(int i, ItemStack stack) { storage().slots[i] = stack; }
    public String getName() { return "container.minecart"; }
    public boolean hasCustomName() { return false; }
    public int getMaxStackSize() { return 64; }
    public void notifyListeners() {}
    public boolean canUse(EntityPlayer player) { return !isDead && player.getDistanceSqToEntity(this) <= 64.0D; }
    public void open() {}
    public void close() {}
    public boolean isItemValid(int slot, ItemStack item) { return true; }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < getSize(); i++) {
            ItemStack s = getSlot(i);
            if (s == null) continue;
            NBTTagCompound t = new NBTTagCompound();
            t.setByte("Slot", (byte) i);
            s.writeToNBT(t);
            items.appendTag(t);
        }
        tag.setTag("Items", items);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag) {
        // Unlike the real class, slots are not emptied first, so stacks missing from the tag
        // remain.
        NBTTagList items = tag.getTagList("Items");
        for (int i = 0; i < items.tagCount(); i++) {
            NBTTagCompound t = (NBTTagCompound) items.tagAt(i);
            int slot = t.getByte("Slot") & 255;
            if (slot < getSize()) setSlot(slot, ItemStack.loadItemStackFromNBT(t));
        }
    }
}
